/*
 * Gives a firmware one entry point that receives the profile's configuration.
 */
package com.telvovia.stbemu.player.api.firmware;

import com.telvovia.stbemu.emulator.firmware.base.config.ProfileConfig;

/**
 * A firmware of the emulated box; FirmwareLoader creates it and configures it with the profile.
 */
public interface Firmware {
    void configure(ProfileConfig config);
}
