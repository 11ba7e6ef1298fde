/*
 * Four public fields that UiStateInjector fills from its providers. Nothing is set at
 * construction, so all four are null until injectMembers runs on the instance.
 */
package com.telvovia.stbemu.app;

import com.telvovia.stbemu.core.model.DeviceConfig;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;

import javax.inject.Inject;

/**
 * What the screen shows: the firmware, the settings, the active profile and its device.
 */
public class UiState {
    @Inject public BaseFirmware firmware;
    @Inject public AppSettings2 settings;
    @Inject public ProfileEntity profile;
    @Inject public DeviceConfig deviceConfig;
}
