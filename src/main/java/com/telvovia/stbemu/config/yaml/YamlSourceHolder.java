/*
 * One mutable public YamlConfig slot; it holds whatever was last assigned, or null before that.
 */
package com.telvovia.stbemu.config.yaml;

/**
 * Shared by every YamlParser of one chain; keeps the most recent successfully parsed config.
 */
public final class YamlSourceHolder {
    public YamlConfig sourceProvider;
}
