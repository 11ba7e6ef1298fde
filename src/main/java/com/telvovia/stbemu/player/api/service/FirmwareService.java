package com.telvovia.stbemu.player.api.service;

/**
 * A service of the emulator session (EmulatorSession implements it).
 */
public interface FirmwareService {
}
