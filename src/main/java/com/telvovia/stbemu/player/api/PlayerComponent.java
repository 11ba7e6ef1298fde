package com.telvovia.stbemu.player.api;

/**
 * The player side that the remote control service acts on.
 */
public interface PlayerComponent {
}
