/*
 * The SourceProvider is module.portal, read each time get runs.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.player.api.SourceProvider;

import javax.inject.Provider;

final class ProvideSourceProviderFactory {
  static Provider<SourceProvider> create(FirmwareLoader module) {
    return () -> module.portal;
  }
}
