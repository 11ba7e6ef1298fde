/*
 * Returns module.session typed as DeviceService, read afresh on each get.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.service.DeviceService;

import javax.inject.Provider;

final class ProvideDeviceServiceFactory {
  static Provider<DeviceService> create(FirmwareLoader module) {
    return () -> module.session;
  }
}
