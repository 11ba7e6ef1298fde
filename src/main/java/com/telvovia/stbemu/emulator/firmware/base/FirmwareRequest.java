/*
 * Carries everything a SessionHost holds plus a source provider. FirmwareRequestInjector fills the
 * inherited fields before it sets sourceProvider.
 */
package com.telvovia.stbemu.emulator.firmware.base;

import com.telvovia.stbemu.emulator.SessionHost;
import com.telvovia.stbemu.player.api.SourceProvider;

import javax.inject.Inject;

/**
 * A request to the firmware: the session host's services plus the portal's sources.
 */
public class FirmwareRequest extends SessionHost {
    @Inject public SourceProvider sourceProvider;
}
