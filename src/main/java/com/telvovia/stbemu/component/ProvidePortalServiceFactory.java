/*
 * Returns module.session again, typed as PortalService and read when get runs.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.service.PortalService;

import javax.inject.Provider;

final class ProvidePortalServiceFactory {
  static Provider<PortalService> create(FirmwareLoader module) {
    return () -> module.session;
  }
}
