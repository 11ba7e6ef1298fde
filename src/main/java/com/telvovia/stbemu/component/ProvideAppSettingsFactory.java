/*
 * Each get reads module.profile anew, so later changes to that field are seen.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.database.AppSettings2;

import javax.inject.Provider;

final class ProvideAppSettingsFactory {
  static Provider<AppSettings2> create(FirmwareLoader module) {
    return () -> module.profile;
  }
}
