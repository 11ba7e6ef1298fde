package com.telvovia.stbemu.data.cache.provider;

/**
 * Cache handed to the firmware module; no members are used yet.
 */
public interface CacheProvider {
}
