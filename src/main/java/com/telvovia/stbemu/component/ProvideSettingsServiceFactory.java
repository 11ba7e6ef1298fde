/*
 * Returns module.session once more, here as the SettingsService, read on each get.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.config.SettingsService;

import javax.inject.Provider;

final class ProvideSettingsServiceFactory {
  static Provider<SettingsService> create(FirmwareLoader module) {
    return () -> module.session;
  }
}
