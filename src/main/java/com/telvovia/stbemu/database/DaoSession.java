/*
 * Gives each entity class its own DAO for one session over the shared database. The constructor
 * copies every DAO's configuration out of the map DaoMaster built, applies the requested identity
 * scope to each copy, and registers the DAO under its entity class. Callers then get a DAO by
 * entity type through AbstractDaoSession.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity for a session of the app's database.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The entity class given here is the key for later lookups. It must be the class that this
        // DAO reads and writes.
        registerDao(AppSettings2.class, new AppSettings2Dao(config(daoConfigMap, AppSettings2Dao.class, type)));
        registerDao(DBUpdate.class, new DBUpdateDao(config(daoConfigMap, DBUpdateDao.class, type)));
        registerDao(DBUpdateNews.class, new DBUpdateNewsDao(config(daoConfigMap, DBUpdateNewsDao.class, type)));
        registerDao(ProfileEntity.class, new ProfileEntityDao(config(daoConfigMap, ProfileEntityDao.class, type)));
        registerDao(UpdateSchedule.class, new UpdateScheduleDao(config(daoConfigMap, UpdateScheduleDao.class, type)));
    }

    /**
     * Clones the shared DaoConfig, so giving this session its own identity scope leaves the
     * master's map and other sessions untouched. If daoClass was never registered in DaoMaster,
     * the get returns null and the clone call throws NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }
}
