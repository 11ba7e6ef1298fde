/*
 * Groups the firmware entries of one box model under their keys, and shows as that model's name
 * when turned into text.
 */
package com.telvovia.stbemu.player.api.firmware;

import java.util.Map;

/**
 * The firmwares of one STB model, by firmware key.
 */
public final class FirmwareHelper {
    private final String stbModel;
    private final Map<String, FirmwareEntry> firmwares;

    public FirmwareHelper(String stbModel, Map<String, FirmwareEntry> firmwares) {
        this.stbModel = stbModel;
        // The map is kept as passed and returned as is, so changes made through it affect this
        // helper.
        this.firmwares = firmwares;
    }

    public String getStbModel() {
        return stbModel;
    }

    public Map<String, FirmwareEntry> getFirmwares() {
        return firmwares;
    }

    @Override
    public String toString() {
        return stbModel;
    }
}
