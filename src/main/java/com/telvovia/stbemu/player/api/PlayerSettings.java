package com.telvovia.stbemu.player.api;

/**
 * The player's settings, handed to the firmware module; no members are used yet.
 */
public interface PlayerSettings {
}
