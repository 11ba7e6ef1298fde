/*
 * Reads module.channelSource at each get rather than once at create time.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.data.source.ChannelSource;

import javax.inject.Provider;

final class ProvideChannelSourceFactory {
  static Provider<ChannelSource> create(FirmwareLoader module) {
    return () -> module.channelSource;
  }
}
