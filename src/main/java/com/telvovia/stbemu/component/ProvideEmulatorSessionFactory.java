/*
 * Returns module.session itself as the EmulatorSession, read at call time.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.emulator.EmulatorSession;

import javax.inject.Provider;

final class ProvideEmulatorSessionFactory {
  static Provider<EmulatorSession> create(FirmwareLoader module) {
    return () -> module.session;
  }
}
