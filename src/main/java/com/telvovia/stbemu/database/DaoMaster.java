/*
 * Ties the app's five entity DAOs to one SQLite database at schema version 2. createAllTables
 * builds every table, the constructor registers each DAO class so its configuration lands in
 * daoConfigMap, and newSession hands that map to a DaoSession. OpenHelper opens the database file,
 * creating all tables on first use and passing later version changes to StoreUpgrade. Adding an
 * entity means updating createAllTables, the constructor and DaoSession together.
 */
package com.telvovia.stbemu.database;

import android.content.Context;

import com.telvovia.stbemu.update.StoreUpgrade;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs, as greenDAO's generator writes it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both AbstractDaoMaster and OpenHelper use this number. Raising it makes the helper call
     * onUpgrade with the version stored in the file.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE. These tables have no constraints between them, so
        // the order does not matter.
        AppSettings2Dao.createTable(db, ifNotExists);
        DBUpdateDao.createTable(db, ifNotExists);
        DBUpdateNewsDao.createTable(db, ifNotExists);
        ProfileEntityDao.createTable(db, ifNotExists);
        UpdateScheduleDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering a DAO class builds its DaoConfig into daoConfigMap. DaoSession looks up each
        // class there, so every DAO it builds must be registered here.
        registerDaoClass(AppSettings2Dao.class);
        registerDaoClass(DBUpdateDao.class);
        registerDaoClass(DBUpdateNewsDao.class);
        registerDaoClass(ProfileEntityDao.class);
        registerDaoClass(UpdateScheduleDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a Session identity scope, so loading the same key twice in one
        // session gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the schema on first use; an upgrade keeps the rows (update.StoreUpgrade).
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only on a database with no stored version. Passing false means an existing
            // table with the same name makes creation fail instead of being skipped.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Only db and oldVersion are passed, so StoreUpgrade decides its steps from the old
            // version alone. newVersion is ignored.
            new StoreUpgrade().upgrade(db, oldVersion);
        }
    }
}
