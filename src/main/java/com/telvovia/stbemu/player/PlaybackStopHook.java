package com.telvovia.stbemu.player;

import g.a.a_2;

/**
 * Runs just before a playing stream is stopped.
 */
final class PlaybackStopHook {

    private PlaybackStopHook() {}

    static void beforeStop() {
        a_2.a("Stopping playback");
    }
}
