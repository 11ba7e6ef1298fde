/*
 * Shared listener that accepts the native player's buffering-percentage callbacks and discards
 * them, so buffering progress never changes player state; one stateless instance serves every
 * player.
 */
package com.telvovia.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class BufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    private static final BufferingListener INSTANCE = new BufferingListener();

    private BufferingListener() {}

    public static IMediaPlayer.OnBufferingUpdateListener instance() {
        return INSTANCE;
    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // NO-OP
    }
}
