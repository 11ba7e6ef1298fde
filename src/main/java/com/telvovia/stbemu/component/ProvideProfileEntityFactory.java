/*
 * The ProfileEntity comes from module.database, read at each get.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.database.ProfileEntity;

import javax.inject.Provider;

final class ProvideProfileEntityFactory {
  static Provider<ProfileEntity> create(FirmwareLoader module) {
    return () -> module.database;
  }
}
