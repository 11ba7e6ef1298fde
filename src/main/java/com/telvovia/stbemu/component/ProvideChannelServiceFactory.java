/*
 * Returns module.session as the ChannelService; the same field also backs several other service
 * providers.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.service.ChannelService;

import javax.inject.Provider;

final class ProvideChannelServiceFactory {
  static Provider<ChannelService> create(FirmwareLoader module) {
    return () -> module.session;
  }
}
