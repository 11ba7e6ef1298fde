/*
 * Maps UpdateSchedule objects to rows of the UPDATESCHEDULE table and back through AbstractDao.
 * bindValues fills parameters 1 to 6 in column order, and readEntity reads cursor columns offset+0
 * to offset+5 into the same fields. auto_check_updates and next_check_timestamp are primitives in
 * NOT NULL columns, so they are always bound and read without a NULL check, while the three String
 * fields may be NULL. All four parts work by column position and must change together.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPDATESCHEDULE", as greenDAO's generator writes it.
 */
public class UpdateScheduleDao extends AbstractDao<UpdateSchedule, Long> {

    public static final String TABLENAME = "UPDATESCHEDULE";

    /**
     * Properties of entity UpdateSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive boolean in a NOT NULL INTEGER column, stored as 1 or 0 at parameter 2.
         */
        public final static Property AutoCheckUpdates = new Property(1, boolean.class, "auto_check_updates", false, "AUTO_CHECK_UPDATES");
        public final static Property DaysToInstall = new Property(2, String.class, "days_to_install", false, "DAYS_TO_INSTALL");
        public final static Property TimeToInstall = new Property(3, String.class, "time_to_install", false, "TIME_TO_INSTALL");
        /**
         * Ordinal 4 is parameter 5 and cursor column offset+4, holding the long exactly as stored.
         */
        public final static Property NextCheckTimestamp = new Property(4, long.class, "next_check_timestamp", false, "NEXT_CHECK_TIMESTAMP");
        public final static Property UpdateServerUrl = new Property(5, String.class, "update_server_url", false, "UPDATE_SERVER_URL");
    }

    public UpdateScheduleDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTO_CHECK_UPDATES and NEXT_CHECK_TIMESTAMP are NOT NULL with no DEFAULT, so each insert
        // must bind them. The text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"UPDATESCHEDULE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"AUTO_CHECK_UPDATES\" INTEGER NOT NULL," +
                "\"DAYS_TO_INSTALL\" TEXT," +
                "\"TIME_TO_INSTALL\" TEXT," +
                "\"NEXT_CHECK_TIMESTAMP\" INTEGER NOT NULL," +
                "\"UPDATE_SERVER_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPDATESCHEDULE\"");
    }

    /**
     * Runs for both insert and update, writing every column from the entity's current fields.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateSchedule entity) {
        // Clearing sets all six parameters to NULL, so a null String field is stored as NULL
        // rather than an earlier schedule's value.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, true as 1 and false as 0, so the NOT NULL column never receives NULL.
        stmt.bindLong(2, entity.auto_check_updates ? 1L : 0L);

        String daysToInstall = entity.days_to_install;
        if (daysToInstall != null) {
            stmt.bindString(3, daysToInstall);
        }

        String timeToInstall = entity.time_to_install;
        if (timeToInstall != null) {
            stmt.bindString(4, timeToInstall);
        }
        // Bound unconditionally, since a primitive long has no null; an unset value stores 0.
        stmt.bindLong(5, entity.next_check_timestamp);

        // A null URL binds nothing and is stored as NULL.
        String updateServerUrl = entity.update_server_url;
        if (updateServerUrl != null) {
            stmt.bindString(6, updateServerUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateSchedule entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UpdateSchedule readEntity(Cursor cursor, int offset) {
        UpdateSchedule entity = new UpdateSchedule();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * String columns are checked for NULL and come back as null. The two primitive columns are
     * read directly because the schema rules out NULL there.
     */
    @Override
    public void readEntity(Cursor cursor, UpdateSchedule entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
        entity.auto_check_updates = cursor.getShort(offset + 1) != 0;
        entity.days_to_install = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.time_to_install = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // Copied unchanged into the long field, with no unit conversion.
        entity.next_check_timestamp = cursor.getLong(offset + 4);
        entity.update_server_url = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    /**
     * Puts the new rowid into entity.id, so this object can later be updated by key instead of
     * inserted again.
     */
    @Override
    protected final Long updateKeyAfterInsert(UpdateSchedule entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(UpdateSchedule entity) {
        return entity != null ? entity.id : null;
    }

    /**
     * The entity must not be null. This is false until an id is set.
     */
    @Override
    public boolean hasKey(UpdateSchedule entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
