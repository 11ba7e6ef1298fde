/*
 * Wraps the class of one firmware so it can be instantiated later.
 */
package com.telvovia.stbemu.player.api.firmware;

/**
 * A firmware registered under a key of a FirmwareHelper; the class is built by its public no-arg
 * constructor.
 */
public final class FirmwareEntry {
    /**
     * Typed as Class<?>, so nothing here checks that it implements Firmware.
     */
    private final Class<?> firmwareClass;

    public FirmwareEntry(Class<?> firmwareClass) {
        this.firmwareClass = firmwareClass;
    }

    public Class<?> getFirmwareClass() {
        return firmwareClass;
    }
}
