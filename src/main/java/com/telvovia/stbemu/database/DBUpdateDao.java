/*
 * Maps DBUpdate objects to rows of the DBUPDATE table and back, on top of greenDAO's AbstractDao.
 * Writes go through bindValues, which fills statement parameters 1 to 6 in column order. Reads go
 * through readEntity, which takes the same columns from a cursor at offset+0 to offset+5.
 * Properties, createTable, bindValues and readEntity all rely on plain positions rather than
 * names, so their column order must stay the same. After an insert, updateKeyAfterInsert writes
 * the new row id back into the entity.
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
 * DAO for table "DBUPDATE", as greenDAO's generator writes it.
 */
public class DBUpdateDao extends AbstractDao<DBUpdate, Long> {

    public static final String TABLENAME = "DBUPDATE";

    /**
     * Properties of entity DBUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal. The cursor reads the column at
         * offset plus the ordinal, and bindValues binds it as parameter ordinal plus one, so Id at
         * 0 is parameter 1 and IsIgnored at 5 is parameter 6. The true flag marks Id as the
         * primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VersionId = new Property(1, Integer.class, "version_id", false, "VERSION_ID");
        public final static Property VersionName = new Property(2, String.class, "version_name", false, "VERSION_NAME");
        public final static Property PackageName = new Property(3, String.class, "package_name", false, "PACKAGE_NAME");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property IsIgnored = new Property(5, Boolean.class, "is_ignored", false, "IS_IGNORED");
    }

    public DBUpdateDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing DBUPDATE table is left alone. With false, CREATE
        // TABLE fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats an INTEGER PRIMARY KEY _id as the rowid and assigns it when an insert
        // leaves it NULL. IS_IGNORED is an INTEGER holding 1, 0 or NULL, because SQLite has no
        // boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUPDATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"VERSION_ID\" INTEGER," +
                "\"VERSION_NAME\" TEXT," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"URL\" TEXT," +
                "\"IS_IGNORED\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails instead of doing nothing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUPDATE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUpdate entity) {
        // Every parameter is reset to NULL first. Without this, a field skipped below for being
        // null would keep whatever value an earlier bind left on the same statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so an insert lets SQLite pick the key, and
        // updateKeyAfterInsert then stores it.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer versionId = entity.version_id;
        if (versionId != null) {
            stmt.bindLong(2, versionId);
        }

        String versionName = entity.version_name;
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }

        String packageName = entity.package_name;
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }

        String url = entity.url;
        if (url != null) {
            stmt.bindString(5, url);
        }

        Boolean isIgnored = entity.is_ignored;
        if (isIgnored != null) {
            // True is stored as 1 and false as 0, while a null is_ignored stays NULL, so the
            // column keeps three states.
            stmt.bindLong(6, isIgnored ? 1L : 0L);
        }
    }

    /**
     * Wraps the raw Android statement and reuses the bind code above, so both statement types bind
     * exactly the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUpdate entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty DBUpdate and fills it with the overload below. Offset is the cursor index
     * of this entity's first column.
     */
    @Override
    public DBUpdate readEntity(Cursor cursor, int offset) {
        DBUpdate entity = new DBUpdate();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Overwrites every field, writing null wherever a column is NULL, so no value from an earlier
     * use of the same object survives.
     */
    @Override
    public void readEntity(Cursor cursor, DBUpdate entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.version_id = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.version_name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.package_name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.url = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // Any nonzero value reads as true, so 1 gives true and 0 gives false. NULL gives null, not
        // false.
        entity.is_ignored = cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0;
    }

    /**
     * Gets the rowid of the new row after an insert. Setting entity.id here is what lets a later
     * update or delete of the same object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBUpdate entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(DBUpdate entity) {
        return entity != null ? entity.id : null;
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null. A null id means
     * the object has no row key yet.
     */
    @Override
    public boolean hasKey(DBUpdate entity) {
        return entity.id != null;
    }

    /**
     * True tells AbstractDao that existing objects of this type may be updated and refreshed in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
