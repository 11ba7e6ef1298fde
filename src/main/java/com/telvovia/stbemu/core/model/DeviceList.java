package com.telvovia.stbemu.core.model;

import java.util.ArrayList;

/**
 * The devices a profile can emulate.
 */
public final class DeviceList extends ArrayList<DeviceConfig> {
}
