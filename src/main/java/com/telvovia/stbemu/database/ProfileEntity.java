/*
 * A portal profile record that ProfileEntityDao stores as one PROFILEENTITY row. getId and
 * getMacAddress return the public fields unchanged.
 */
package com.telvovia.stbemu.database;

/**
 * One portal profile: its portal, STB model, firmware and player options.
 */
public class ProfileEntity {
    public Long id;
    public String name;
    public String portal_url;
    public String mac_address;
    public String stb_model;
    public String firmware;
    public String media_player;
    public String screenshot;
    /**
     * Primitive fields start as false or 0 on a new object and go into NOT NULL columns, so unlike
     * the String fields they are never null in a row.
     */
    public boolean use_alt_stalker_auth_dialog;
    public boolean external_player_send_key_event;
    public boolean external_player_send_back_key_event;
    public boolean external_player_send_exit_key_event;
    public boolean external_player_send_ok_key_event;
    public long video_resume_time;
    /** The profile's scheduled recordings in Gson form (services.TaskSchedulerService). */
    public String scheduled_recordings;

    public Long getId() {
        return id;
    }

    public String getMacAddress() {
        return mac_address;
    }
}
