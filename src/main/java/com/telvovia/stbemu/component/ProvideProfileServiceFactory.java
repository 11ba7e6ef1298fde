/*
 * Returns module.session typed as ProfileService, read on each get.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.config.ProfileService;

import javax.inject.Provider;

final class ProvideProfileServiceFactory {
  static Provider<ProfileService> create(FirmwareLoader module) {
    return () -> module.session;
  }
}
