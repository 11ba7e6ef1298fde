package com.telvovia.stbemu.player.config;

/**
 * A service of the emulator session (EmulatorSession implements it).
 */
public interface SettingsService {
}
