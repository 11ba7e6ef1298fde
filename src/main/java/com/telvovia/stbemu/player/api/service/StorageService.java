package com.telvovia.stbemu.player.api.service;

/**
 * Storage offered to the emulated box; handed to the firmware module.
 */
public interface StorageService {
}
