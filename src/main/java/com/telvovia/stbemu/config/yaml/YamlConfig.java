/*
 * Every field is a boxed type, so an unset value stays null. The matching AppSettings2 fields that
 * are primitive would instead read false or 0.
 */
package com.telvovia.stbemu.config.yaml;

/**
 * The app settings as a YAML file names them; keys match the settings fields the code reads.
 */
public final class YamlConfig {
    public Boolean hide_navigation_bar;
    public String screen_orientation;
    public Boolean always_show_overlay_buttons;
    public Integer activity_hardware_acceleration;
    public Boolean pause_media_in_background;
    public Integer controls_display_timeout;
    public String app_language;
}
