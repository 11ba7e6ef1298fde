package com.telvovia.stbemu.device.info;

/**
 * Information about the emulated set-top box; injected into the toolbar menu.
 */
public final class StbInfo {
}
