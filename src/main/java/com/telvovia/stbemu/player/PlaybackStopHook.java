/*
 * Offers a single static hook that only writes a debug log line when playback stops.
 */
package com.telvovia.stbemu.player;

import timber.log.Timber;

/**
 * Runs just before a playing stream is stopped.
 */
final class PlaybackStopHook {

    private PlaybackStopHook() {}

    static void beforeStop() {
        Timber.d("Stopping playback");
    }
}
