/*
 * Maps ProfileEntity objects to the fifteen columns of the PROFILEENTITY table through
 * AbstractDao. bindValues writes parameters 1 to 15 in column order, and readEntity reads cursor
 * columns offset+0 to offset+14 back into the same fields. The String fields are nullable and
 * checked before binding and reading, while the five flags and video_resume_time are primitives
 * stored in NOT NULL columns and always bound. Properties, createTable, bindValues and readEntity
 * all work by position, so inserting or reordering a column means changing all four together and
 * keeping every ordinal in step.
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
 * DAO for table "PROFILEENTITY", as greenDAO's generator writes it.
 */
public class ProfileEntityDao extends AbstractDao<ProfileEntity, Long> {

    public static final String TABLENAME = "PROFILEENTITY";

    /**
     * Properties of entity ProfileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and bind parameter n+1. For example, MacAddress at 3
         * is read at offset+3 and bound as parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortalUrl = new Property(2, String.class, "portal_url", false, "PORTAL_URL");
        public final static Property MacAddress = new Property(3, String.class, "mac_address", false, "MAC_ADDRESS");
        public final static Property StbModel = new Property(4, String.class, "stb_model", false, "STB_MODEL");
        public final static Property Firmware = new Property(5, String.class, "firmware", false, "FIRMWARE");
        public final static Property MediaPlayer = new Property(6, String.class, "media_player", false, "MEDIA_PLAYER");
        public final static Property Screenshot = new Property(7, String.class, "screenshot", false, "SCREENSHOT");
        /**
         * Flags are declared as primitive boolean, matching the NOT NULL INTEGER columns, and are
         * stored as 1 or 0.
         */
        public final static Property UseAltStalkerAuthDialog = new Property(8, boolean.class, "use_alt_stalker_auth_dialog", false, "USE_ALT_STALKER_AUTH_DIALOG");
        public final static Property ExternalPlayerSendKeyEvent = new Property(9, boolean.class, "external_player_send_key_event", false, "EXTERNAL_PLAYER_SEND_KEY_EVENT");
        public final static Property ExternalPlayerSendBackKeyEvent = new Property(10, boolean.class, "external_player_send_back_key_event", false, "EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT");
        public final static Property ExternalPlayerSendExitKeyEvent = new Property(11, boolean.class, "external_player_send_exit_key_event", false, "EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT");
        public final static Property ExternalPlayerSendOkKeyEvent = new Property(12, boolean.class, "external_player_send_ok_key_event", false, "EXTERNAL_PLAYER_SEND_OK_KEY_EVENT");
        /**
         * Property 13 is a primitive long in a NOT NULL column, read with getLong and bound
         * directly.
         */
        public final static Property VideoResumeTime = new Property(13, long.class, "video_resume_time", false, "VIDEO_RESUME_TIME");
        /**
         * This last ordinal, 14, is the fifteenth parameter and the cursor column at offset+14.
         */
        public final static Property ScheduledRecordings = new Property(14, String.class, "scheduled_recordings", false, "SCHEDULED_RECORDINGS");
    }

    public ProfileEntityDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE fails when PROFILEENTITY already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL columns have no DEFAULT, so every insert must supply them, which bindValues
        // always does. _id as INTEGER PRIMARY KEY is the rowid that SQLite fills when left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILEENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NAME\" TEXT," +
                "\"PORTAL_URL\" TEXT," +
                "\"MAC_ADDRESS\" TEXT," +
                "\"STB_MODEL\" TEXT," +
                "\"FIRMWARE\" TEXT," +
                "\"MEDIA_PLAYER\" TEXT," +
                "\"SCREENSHOT\" TEXT," +
                "\"USE_ALT_STALKER_AUTH_DIALOG\" INTEGER NOT NULL," +
                "\"EXTERNAL_PLAYER_SEND_KEY_EVENT\" INTEGER NOT NULL," +
                "\"EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT\" INTEGER NOT NULL," +
                "\"EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT\" INTEGER NOT NULL," +
                "\"EXTERNAL_PLAYER_SEND_OK_KEY_EVENT\" INTEGER NOT NULL," +
                "\"VIDEO_RESUME_TIME\" INTEGER NOT NULL," +
                "\"SCHEDULED_RECORDINGS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILEENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProfileEntity entity) {
        // Every parameter is cleared to NULL, so a skipped null String is stored as NULL instead
        // of a value left over from an earlier profile bound on the same statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String portalUrl = entity.portal_url;
        if (portalUrl != null) {
            stmt.bindString(3, portalUrl);
        }

        String macAddress = entity.mac_address;
        if (macAddress != null) {
            stmt.bindString(4, macAddress);
        }

        String stbModel = entity.stb_model;
        if (stbModel != null) {
            stmt.bindString(5, stbModel);
        }

        String firmware = entity.firmware;
        if (firmware != null) {
            stmt.bindString(6, firmware);
        }

        String mediaPlayer = entity.media_player;
        if (mediaPlayer != null) {
            stmt.bindString(7, mediaPlayer);
        }

        String screenshot = entity.screenshot;
        if (screenshot != null) {
            stmt.bindString(8, screenshot);
        }
        // The primitive flags are always bound, true as 1 and false as 0, which keeps the NOT NULL
        // columns filled even for a new object with default values.
        stmt.bindLong(9, entity.use_alt_stalker_auth_dialog ? 1L : 0L);
        stmt.bindLong(10, entity.external_player_send_key_event ? 1L : 0L);
        stmt.bindLong(11, entity.external_player_send_back_key_event ? 1L : 0L);
        stmt.bindLong(12, entity.external_player_send_exit_key_event ? 1L : 0L);
        stmt.bindLong(13, entity.external_player_send_ok_key_event ? 1L : 0L);
        // Bound as is, with no null check, since a long cannot be null; a new object stores 0.
        stmt.bindLong(14, entity.video_resume_time);

        // Null here binds nothing, so parameter 15 stays NULL from clearBindings.
        String scheduledRecordings = entity.scheduled_recordings;
        if (scheduledRecordings != null) {
            stmt.bindString(15, scheduledRecordings);
        }
    }

    /**
     * Wraps the Android statement so it goes through the same binding as above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProfileEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds an empty ProfileEntity and fills all fifteen fields from the cursor, starting at
     * offset.
     */
    @Override
    public ProfileEntity readEntity(Cursor cursor, int offset) {
        ProfileEntity entity = new ProfileEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * String fields are read through an isNull check and come back as null for NULL. The primitive
     * columns are read directly because the schema forbids NULL there.
     */
    @Override
    public void readEntity(Cursor cursor, ProfileEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.portal_url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.mac_address = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.stb_model = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.firmware = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.media_player = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.screenshot = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        // getShort(...) != 0 turns any nonzero stored value into true, so 1 gives true and 0 gives
        // false.
        entity.use_alt_stalker_auth_dialog = cursor.getShort(offset + 8) != 0;
        entity.external_player_send_key_event = cursor.getShort(offset + 9) != 0;
        entity.external_player_send_back_key_event = cursor.getShort(offset + 10) != 0;
        entity.external_player_send_exit_key_event = cursor.getShort(offset + 11) != 0;
        entity.external_player_send_ok_key_event = cursor.getShort(offset + 12) != 0;
        // Read straight into the primitive field, with no NULL check, since the column is NOT
        // NULL.
        entity.video_resume_time = cursor.getLong(offset + 13);
        entity.scheduled_recordings = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
    }

    /**
     * Stores the insert's rowid in entity.id, so the same object can later be updated or deleted
     * by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProfileEntity entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * Returns null rather than throwing when the entity itself is null.
     */
    @Override
    public Long getKey(ProfileEntity entity) {
        return entity != null ? entity.id : null;
    }

    /**
     * Needs a non-null entity. It is false until the profile has an id.
     */
    @Override
    public boolean hasKey(ProfileEntity entity) {
        return entity.id != null;
    }

    /**
     * Allows AbstractDao to update and refresh loaded profiles in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
