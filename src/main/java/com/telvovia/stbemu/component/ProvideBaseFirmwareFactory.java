/*
 * Each get returns module.vfsManager as the BaseFirmware, read at call time, not at create time.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;

import javax.inject.Provider;

final class ProvideBaseFirmwareFactory {
  static Provider<BaseFirmware> create(FirmwareLoader module) {
    return () -> module.vfsManager;
  }
}
