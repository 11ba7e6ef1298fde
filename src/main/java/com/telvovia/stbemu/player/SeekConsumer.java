/*
 * Consumer for Optional.ifPresent that seeks the player's current native instance to a Long
 * millisecond position, narrowed to int before seekTo.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;


final class SeekConsumer implements Consumer {

    private final IjkPlayer player;

    SeekConsumer(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public final void accept(Object o) {
        long position = (Long)o;
        player.mediaPlayer.seekTo((int) position);
    }
}
