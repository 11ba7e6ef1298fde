/*
 * Each get reads module.deviceConfig, so it returns the field's current value.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.core.model.DeviceConfig;

import javax.inject.Provider;

final class ProvideDeviceConfigFactory {
  static Provider<DeviceConfig> create(FirmwareLoader module) {
    return () -> module.deviceConfig;
  }
}
