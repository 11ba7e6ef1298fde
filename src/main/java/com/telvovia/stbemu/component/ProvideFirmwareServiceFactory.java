/*
 * Returns module.session as the FirmwareService, the same field the other session-backed providers
 * read.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.service.FirmwareService;

import javax.inject.Provider;

final class ProvideFirmwareServiceFactory {
  static Provider<FirmwareService> create(FirmwareLoader module) {
    return () -> module.session;
  }
}
