package com.telvovia.stbemu.player.api;

/**
 * The player's log, handed to the firmware module; no members are used yet.
 */
public interface PlayerLogger {
}
