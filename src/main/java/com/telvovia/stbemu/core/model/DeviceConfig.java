/*
 * Immutable holder; the model string is fixed at construction.
 */
package com.telvovia.stbemu.core.model;

/**
 * An emulated device: the STB model it presents.
 */
public final class DeviceConfig {
    public final String stbModel;

    public DeviceConfig(String stbModel) {
        this.stbModel = stbModel;
    }
}
