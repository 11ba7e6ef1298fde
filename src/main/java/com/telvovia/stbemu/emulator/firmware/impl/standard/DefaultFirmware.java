package com.telvovia.stbemu.emulator.firmware.impl.standard;

import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;

/**
 * The firmware used when the profile names none that is registered.
 */
public class DefaultFirmware extends BaseFirmware {
}
