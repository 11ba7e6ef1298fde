/*
 * The StorageService comes from module.firmwareFactory, read at each get.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.service.StorageService;

import javax.inject.Provider;

final class ProvideStorageServiceFactory {
  static Provider<StorageService> create(FirmwareLoader module) {
    return () -> module.firmwareFactory;
  }
}
