/*
 * Reads module.cacheProvider on each get, so reassigning the field changes what later calls
 * return.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.data.cache.provider.CacheProvider;

import javax.inject.Provider;

final class ProvideCacheProviderFactory {
  static Provider<CacheProvider> create(FirmwareLoader module) {
    return () -> module.cacheProvider;
  }
}
