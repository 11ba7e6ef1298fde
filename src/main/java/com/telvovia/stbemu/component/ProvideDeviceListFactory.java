/*
 * Each get calls the static FirmwareLoader.defaultDevices() again rather than reading a field of
 * the module.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.core.model.DeviceList;

import javax.inject.Provider;

final class ProvideDeviceListFactory {
  static Provider<DeviceList> create(FirmwareLoader module) {
    return () -> FirmwareLoader.defaultDevices();
  }
}
