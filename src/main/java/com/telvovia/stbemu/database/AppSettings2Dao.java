/*
 * greenDAO data-access object mapping AppSettings2 to the APPSETTINGS2 SQLite table. createTable
 * and dropTable manage the schema. bindValues writes an entity's fields into a statement by
 * position, readEntity reads them back from a cursor starting at a column offset, and the key
 * methods tie the entity's id to the _id row id. The column order in Properties, the CREATE
 * statement, bindValues and readEntity must stay the same.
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
 * DAO for table "APPSETTINGS2", as greenDAO's generator writes it.
 */
public class AppSettings2Dao extends AbstractDao<AppSettings2, Long> {

    public static final String TABLENAME = "APPSETTINGS2";

    /**
     * Properties of entity AppSettings2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are the column ordinal, the Java type, the entity field name, the primary-key
         * flag and the column name. Ordinals 0 to 14 match the offsets added in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProfileId = new Property(1, Long.class, "profile_id", false, "PROFILE_ID");
        public final static Property FirstStart = new Property(2, boolean.class, "firstStart", false, "FIRSTSTART");
        public final static Property HideNavigationBar = new Property(3, boolean.class, "hide_navigation_bar", false, "HIDE_NAVIGATION_BAR");
        public final static Property ScreenOrientation = new Property(4, String.class, "screen_orientation", false, "SCREEN_ORIENTATION");
        public final static Property AlwaysShowOverlayButtons = new Property(5, boolean.class, "always_show_overlay_buttons", false, "ALWAYS_SHOW_OVERLAY_BUTTONS");
        public final static Property ActivityHardwareAcceleration = new Property(6, Integer.class, "activity_hardware_acceleration", false, "ACTIVITY_HARDWARE_ACCELERATION");
        public final static Property PauseMediaInBackground = new Property(7, boolean.class, "pause_media_in_background", false, "PAUSE_MEDIA_IN_BACKGROUND");
        public final static Property ControlsDisplayTimeout = new Property(8, int.class, "controls_display_timeout", false, "CONTROLS_DISPLAY_TIMEOUT");
        public final static Property AppLanguage = new Property(9, String.class, "app_language", false, "APP_LANGUAGE");
        public final static Property SettingsPasswordProtection = new Property(10, boolean.class, "settings_password_protection", false, "SETTINGS_PASSWORD_PROTECTION");
        public final static Property SettingsPassword = new Property(11, String.class, "settings_password", false, "SETTINGS_PASSWORD");
        public final static Property TempDirForUpdates = new Property(12, String.class, "temp_dir_for_updates", false, "TEMP_DIR_FOR_UPDATES");
        public final static Property VideoAspectRatio = new Property(13, Integer.class, "video_aspect_ratio", false, "VIDEO_ASPECT_RATIO");
        public final static Property KeyboardType = new Property(14, int.class, "keyboard_type", false, "KEYBOARD_TYPE");
    }

    public AppSettings2Dao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "APPSETTINGS2" (...),
        // so an existing table is left alone instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, an INTEGER PRIMARY KEY _id is an alias of the row id, so a row inserted
        // without an id gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"APPSETTINGS2\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"PROFILE_ID\" INTEGER," +
                "\"FIRSTSTART\" INTEGER NOT NULL," +
                "\"HIDE_NAVIGATION_BAR\" INTEGER NOT NULL," +
                "\"SCREEN_ORIENTATION\" TEXT," +
                "\"ALWAYS_SHOW_OVERLAY_BUTTONS\" INTEGER NOT NULL," +
                "\"ACTIVITY_HARDWARE_ACCELERATION\" INTEGER," +
                "\"PAUSE_MEDIA_IN_BACKGROUND\" INTEGER NOT NULL," +
                "\"CONTROLS_DISPLAY_TIMEOUT\" INTEGER NOT NULL," +
                "\"APP_LANGUAGE\" TEXT," +
                "\"SETTINGS_PASSWORD_PROTECTION\" INTEGER NOT NULL," +
                "\"SETTINGS_PASSWORD\" TEXT," +
                "\"TEMP_DIR_FOR_UPDATES\" TEXT," +
                "\"VIDEO_ASPECT_RATIO\" INTEGER," +
                "\"KEYBOARD_TYPE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPSETTINGS2\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppSettings2 entity) {
        // Clearing first matters because a null field skips its bind. Without the clear, a reused
        // statement would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            // Bind indices are 1-based while Properties ordinals are 0-based, so ordinal n binds
            // at n+1; id, ordinal 0, is parameter 1. A null id leaves _id NULL, so SQLite picks
            // the row id.
            stmt.bindLong(1, id);
        }

        Long profileId = entity.profile_id;
        if (profileId != null) {
            stmt.bindLong(2, profileId);
        }
        // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.firstStart ? 1L : 0L);
        stmt.bindLong(4, entity.hide_navigation_bar ? 1L : 0L);

        String screenOrientation = entity.screen_orientation;
        if (screenOrientation != null) {
            stmt.bindString(5, screenOrientation);
        }
        stmt.bindLong(6, entity.always_show_overlay_buttons ? 1L : 0L);

        Integer activityHardwareAcceleration = entity.activity_hardware_acceleration;
        if (activityHardwareAcceleration != null) {
            stmt.bindLong(7, activityHardwareAcceleration);
        }
        stmt.bindLong(8, entity.pause_media_in_background ? 1L : 0L);
        // controls_display_timeout is a primitive int, so it is always bound, 0 included.
        stmt.bindLong(9, entity.controls_display_timeout);

        String appLanguage = entity.app_language;
        if (appLanguage != null) {
            stmt.bindString(10, appLanguage);
        }
        stmt.bindLong(11, entity.settings_password_protection ? 1L : 0L);

        String settingsPassword = entity.settings_password;
        if (settingsPassword != null) {
            stmt.bindString(12, settingsPassword);
        }

        String tempDirForUpdates = entity.temp_dir_for_updates;
        if (tempDirForUpdates != null) {
            stmt.bindString(13, tempDirForUpdates);
        }

        Integer videoAspectRatio = entity.video_aspect_ratio;
        if (videoAspectRatio != null) {
            stmt.bindLong(14, videoAspectRatio);
        }
        stmt.bindLong(15, entity.keyboard_type);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppSettings2 entity) {
        // The Android SQLiteStatement is wrapped in StandardDatabaseStatement so both overloads
        // share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice starting at offset; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppSettings2 readEntity(Cursor cursor, int offset) {
        AppSettings2 entity = new AppSettings2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppSettings2 entity, int offset) {
        // offset shifts every column index, so this can read an entity whose columns start
        // mid-row. With offset 3, for example, id comes from cursor column 3 and keyboard_type
        // from column 17.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.profile_id = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.firstStart = cursor.getShort(offset + 2) != 0;
        entity.hide_navigation_bar = cursor.getShort(offset + 3) != 0;
        entity.screen_orientation = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.always_show_overlay_buttons = cursor.getShort(offset + 5) != 0;
        entity.activity_hardware_acceleration = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.pause_media_in_background = cursor.getShort(offset + 7) != 0;
        // Primitive columns are read without a null check; the table declares them NOT NULL.
        entity.controls_display_timeout = cursor.getInt(offset + 8);
        entity.app_language = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.settings_password_protection = cursor.getShort(offset + 10) != 0;
        entity.settings_password = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.temp_dir_for_updates = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.video_aspect_ratio = cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13);
        entity.keyboard_type = cursor.getInt(offset + 14);
    }

    @Override
    protected final Long updateKeyAfterInsert(AppSettings2 entity, long rowId) {
        // The row id from the insert is written back into the entity, so an entity inserted with a
        // null id now holds its assigned key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(AppSettings2 entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(AppSettings2 entity) {
        // Unlike getKey, a null entity here throws NullPointerException; an entity with a null id
        // reports no key.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO update existing rows.
        return true;
    }
}
