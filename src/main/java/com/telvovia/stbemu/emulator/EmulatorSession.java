/*
 * Ties one activity to the firmware that runs in it, and is itself the object behind the firmware,
 * device, channel, portal, profile and settings service interfaces. BaseFirmware.createSession
 * builds it and passes itself as the firmware.
 */
package com.telvovia.stbemu.emulator;

import android.app.Activity;

import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;
import com.telvovia.stbemu.player.api.service.ChannelService;
import com.telvovia.stbemu.player.api.service.DeviceService;
import com.telvovia.stbemu.player.api.service.FirmwareService;
import com.telvovia.stbemu.player.api.service.PortalService;
import com.telvovia.stbemu.player.config.ProfileService;
import com.telvovia.stbemu.player.config.SettingsService;

/**
 * The emulated box running a firmware in an activity; it offers the services the component hands
 * out.
 */
public final class EmulatorSession implements FirmwareService, DeviceService, ChannelService,
        PortalService, ProfileService, SettingsService {
    /**
     * Both fields are stored as given, with no null check, and never change after construction.
     */
    public final Activity activity;
    public final BaseFirmware firmware;

    public EmulatorSession(Activity activity, BaseFirmware firmware) {
        this.activity = activity;
        this.firmware = firmware;
    }
}
