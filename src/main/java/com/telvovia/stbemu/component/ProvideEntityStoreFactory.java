/*
 * The EntityStore comes from module.firmwareSource, read on every get.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.store.EntityStore;

import javax.inject.Provider;

final class ProvideEntityStoreFactory {
  static Provider<EntityStore> create(FirmwareLoader module) {
    return () -> module.firmwareSource;
  }
}
