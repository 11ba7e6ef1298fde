/*
 * Keeps a process-wide list of firmware helpers, one per STB model. The list starts with a single
 * MAG250 helper that maps "default" to DefaultFirmware. register appends to that list, and
 * getHelpers hands out the live list itself rather than a copy, so callers that iterate it later
 * also see helpers registered after they got it.
 */
package com.telvovia.stbemu.emulator.firmware;

import com.telvovia.stbemu.emulator.firmware.impl.standard.DefaultFirmware;
import com.telvovia.stbemu.player.api.firmware.FirmwareEntry;
import com.telvovia.stbemu.player.api.firmware.FirmwareHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The known STB models and their firmwares; the default helper serves models not registered.
 */
public final class FirmwareRegistry {
    /**
     * getDefaultHelper returns this same helper. It stays first in HELPERS because register only
     * ever appends.
     */
    private static final FirmwareHelper DEFAULT_HELPER = new FirmwareHelper("MAG250",
            Collections.singletonMap("default", new FirmwareEntry(DefaultFirmware.class)));
    private static final List<FirmwareHelper> HELPERS =
            new ArrayList<>(Collections.singletonList(DEFAULT_HELPER));

    private FirmwareRegistry() {
    }

    public static Iterable<FirmwareHelper> getHelpers() {
        return HELPERS;
    }

    public static FirmwareHelper getDefaultHelper() {
        return DEFAULT_HELPER;
    }

    /**
     * Appends with no check for null or duplicates, so registering a helper twice lists it twice.
     * The list is a plain ArrayList with no locking.
     */
    public static void register(FirmwareHelper helper) {
        HELPERS.add(helper);
    }
}
