/*
 * Plain entity that AppSettings2Dao maps to table APPSETTINGS2. The boxed and String fields may be
 * NULL in the table, while the primitive boolean and int fields are stored in NOT NULL integer
 * columns.
 */
package com.telvovia.stbemu.database;

/**
 * The app settings row; profile_id names the active profile.
 */
public class AppSettings2 {
    public Long id;
    public Long profile_id;
    public boolean firstStart;
    public boolean hide_navigation_bar;
    public String screen_orientation;
    public boolean always_show_overlay_buttons;
    public Integer activity_hardware_acceleration;
    public boolean pause_media_in_background;
    public int controls_display_timeout;
    public String app_language;
    public boolean settings_password_protection;
    public String settings_password;
    public String temp_dir_for_updates;
    public Integer video_aspect_ratio;
    public int keyboard_type;
}
