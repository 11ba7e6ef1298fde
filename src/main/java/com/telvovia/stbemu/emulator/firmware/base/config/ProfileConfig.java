/*
 * Wraps the profile entity a firmware receives through configure. BaseFirmware keeps the wrapper
 * in its public config field.
 */
package com.telvovia.stbemu.emulator.firmware.base.config;

import com.telvovia.stbemu.database.ProfileEntity;

/**
 * The profile a firmware is configured with.
 */
public final class ProfileConfig {
    public final ProfileEntity profile;

    public ProfileConfig(ProfileEntity profile) {
        this.profile = profile;
    }
}
