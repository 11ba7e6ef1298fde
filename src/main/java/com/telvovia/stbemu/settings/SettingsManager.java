/*
 * Loads the one settings row and the one update-schedule row from EntityStore, writing defaults
 * for any row that is missing, and then resolves the active profile from settings.profile_id. init
 * builds the single instance. It must run before getInstance, getSettings or getUpdateSettings,
 * which otherwise fail on a null instance. Other code reads and changes the public settings and
 * profile objects in place. Those changes reach the database only when a caller saves them to the
 * store.
 */
package com.telvovia.stbemu.settings;

import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.database.UpdateSchedule;
import com.telvovia.stbemu.store.EntityStore;

/**
 * Holds the settings row, the update schedule and the active profile. The first start creates the
 * settings row, the schedule and one default profile.
 */
public final class SettingsManager {
    /** Both one-row tables keep their row under this id. */
    private static final long ROW_ID = 1L;

    /**
     * Replaced on every init call. Objects that took the earlier instance keep that one.
     */
    private static SettingsManager instance;

    private final EntityStore store;
    public AppSettings2 settings;
    public ProfileEntity profile;
    private UpdateSchedule updateSettings;

    private SettingsManager(EntityStore store) {
        this.store = store;
        settings = store.findById(AppSettings2.class, ROW_ID);
        if (settings == null) {
            // The profile is saved first so that the store gives it its id, which
            // settings.profile_id then copies. Before the save, first.id holds no store id to
            // copy.
            ProfileEntity first = new ProfileEntity();
            first.name = "Default";
            first.portal_url = "";
            first.media_player = "ijk";
            store.save(first);

            settings = new AppSettings2();
            settings.id = ROW_ID;
            settings.profile_id = first.id;
            settings.firstStart = true;
            settings.screen_orientation = "default";
            settings.activity_hardware_acceleration = 0;
            settings.controls_display_timeout = 3000;
            settings.app_language = "default";
            settings.video_aspect_ratio = 0;
            store.save(settings);
        }
        // Checked apart from the settings row, so a store that has settings but no schedule still
        // gets the default schedule: all seven days, colon-separated, at 04:00.
        updateSettings = store.findById(UpdateSchedule.class, ROW_ID);
        if (updateSettings == null) {
            updateSettings = new UpdateSchedule();
            updateSettings.id = ROW_ID;
            updateSettings.auto_check_updates = true;
            updateSettings.days_to_install = "1:2:3:4:5:6:7";
            updateSettings.time_to_install = "04:00";
            store.save(updateSettings);
        }
        loadActiveProfile();
    }

    /** Loads the settings from the store, creating them on the first start. */
    public static SettingsManager init(EntityStore store) {
        instance = new SettingsManager(store);
        return instance;
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public static AppSettings2 getSettings() {
        return instance.settings;
    }

    public static UpdateSchedule getUpdateSettings() {
        return instance.updateSettings;
    }

    /** Makes the profile that the settings' profile_id names the active one. */
    public final void loadActiveProfile() {
        // Null when no profile has that id. Call it again after changing profile_id to switch the
        // active profile.
        profile = store.findById(ProfileEntity.class, settings.profile_id);
    }
}
