/*
 * When the media ends, resets the native player that reported completion and then sets the owning
 * IjkPlayer to state 1; each listener instance is bound to one IjkPlayer.
 */
package com.telvovia.stbemu.player;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;

final class CompletionListener implements IMediaPlayer.OnCompletionListener {

    private final IjkPlayer player;

    private CompletionListener(IjkPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnCompletionListener create(IjkPlayer player) {
        return new CompletionListener(player);
    }

    @Override
    public final void onCompletion(IMediaPlayer mp) {
        Timber.d("Media complete");

        mp.reset();
        player.setState(1);
    }
}
