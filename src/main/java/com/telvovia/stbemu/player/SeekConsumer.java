package com.telvovia.stbemu.player;

import com.b.a.a.b_2;

/**
 * Seeks the current mediaPlayer; the position is narrowed to int.
 */
final class SeekConsumer implements b_2 {

    private final IjkPlayer player;

    SeekConsumer(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public final void a(Object o) {
        long position = (Long)o;
        player.mediaPlayer.seekTo((int) position);
    }
}
