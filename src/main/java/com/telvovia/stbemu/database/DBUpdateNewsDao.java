/*
 * Maps DBUpdateNews objects to rows of the DBUPDATENEWS table and back through AbstractDao.
 * bindValues turns the four fields into statement parameters 1 to 4, and readEntity reads them
 * back from cursor columns offset+0 to offset+3. The Properties ordinals, the CREATE TABLE column
 * order and both of those methods must stay aligned, because all of them address columns by
 * position. No constraint ties UPDATE_ID to the DBUPDATE table, so nothing here stops a row from
 * pointing at a missing update.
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
 * DAO for table "DBUPDATENEWS", as greenDAO's generator writes it.
 */
public class DBUpdateNewsDao extends AbstractDao<DBUpdateNews, Long> {

    public static final String TABLENAME = "DBUPDATENEWS";

    /**
     * Properties of entity DBUpdateNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal plus one is the bind parameter, and the ordinal plus offset is the cursor
         * column. For example, Lang at 2 binds as parameter 3 and is read at offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UpdateId = new Property(1, Long.class, "update_id", false, "UPDATE_ID");
        public final static Property Lang = new Property(2, String.class, "lang", false, "LANG");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
    }

    public DBUpdateNewsDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id becomes SQLite's rowid, so an insert with a NULL id is given the next free key. The
        // other columns take NULL freely.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUPDATENEWS\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"UPDATE_ID\" INTEGER," +
                "\"LANG\" TEXT," +
                "\"TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUPDATENEWS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUpdateNews entity) {
        // Every parameter is reset to NULL, so a null lang or text below is stored as NULL rather
        // than a value left from a previous bind.
        stmt.clearBindings();

        // If id is null, parameter 1 stays NULL and SQLite assigns the key on insert.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // update_id is bound as a plain number, with nothing checking that a matching row exists.
        Long updateId = entity.update_id;
        if (updateId != null) {
            stmt.bindLong(2, updateId);
        }

        String lang = entity.lang;
        if (lang != null) {
            stmt.bindString(3, lang);
        }

        String text = entity.text;
        if (text != null) {
            stmt.bindString(4, text);
        }
    }

    /**
     * Routes the raw Android statement through the same binding code as above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUpdateNews entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates a fresh DBUpdateNews and fills it from the cursor, starting at offset.
     */
    @Override
    public DBUpdateNews readEntity(Cursor cursor, int offset) {
        DBUpdateNews entity = new DBUpdateNews();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Every column is checked for NULL before reading, so each field comes back as null where the
     * row holds NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DBUpdateNews entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.update_id = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.lang = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.text = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    /**
     * Copies the rowid from the insert into entity.id, so later updates and deletes of this object
     * target the new row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBUpdateNews entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * A null entity gives a null key.
     */
    @Override
    public Long getKey(DBUpdateNews entity) {
        return entity != null ? entity.id : null;
    }

    /**
     * The entity must be non-null. The result is false until an id is set or assigned by an
     * insert.
     */
    @Override
    public boolean hasKey(DBUpdateNews entity) {
        return entity.id != null;
    }

    /**
     * Lets AbstractDao update and refresh objects of this type in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
