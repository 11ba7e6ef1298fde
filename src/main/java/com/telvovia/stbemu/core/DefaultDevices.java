/*
 * Each create call builds a fresh DeviceList by walking FirmwareRegistry's helpers in the order
 * returned and wrapping each helper's STB model in a DeviceConfig. Two helpers with the same model
 * give two entries, and no helpers give an empty list.
 */
package com.telvovia.stbemu.core;

import com.telvovia.stbemu.core.model.DeviceConfig;
import com.telvovia.stbemu.core.model.DeviceList;
import com.telvovia.stbemu.emulator.firmware.FirmwareRegistry;
import com.telvovia.stbemu.player.api.firmware.FirmwareHelper;

/**
 * The default device list: one device per registered STB model.
 */
public final class DefaultDevices {
    private DefaultDevices() {
    }

    public static DeviceList create() {
        DeviceList devices = new DeviceList();
        for (FirmwareHelper helper : FirmwareRegistry.getHelpers()) {
            devices.add(new DeviceConfig(helper.getStbModel()));
        }
        return devices;
    }
}
