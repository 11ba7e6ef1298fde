/*
 * Each get returns the current value of module.fileSystem as the FirmwareFileSystem.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.firmware.FirmwareFileSystem;

import javax.inject.Provider;

final class ProvideFirmwareFileSystemFactory {
  static Provider<FirmwareFileSystem> create(FirmwareLoader module) {
    return () -> module.fileSystem;
  }
}
