package com.telvovia.stbemu.data.source;

/**
 * Source of the portal's channels, handed to the firmware module; no members are used yet.
 */
public interface ChannelSource {
}
