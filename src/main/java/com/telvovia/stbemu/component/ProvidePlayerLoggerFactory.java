/*
 * Reads module.logger on every get, as the PlayerLogger.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.PlayerLogger;

import javax.inject.Provider;

final class ProvidePlayerLoggerFactory {
  static Provider<PlayerLogger> create(FirmwareLoader module) {
    return () -> module.logger;
  }
}
