/*
 * Logs every finished seek and sets the owning player to state 9, whether the seek came from
 * seekTo or from SeekConsumer's start-position seek.
 */
package com.telvovia.stbemu.player;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;

final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    private final IjkPlayer player;

    private SeekCompleteListener(IjkPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnSeekCompleteListener create(IjkPlayer player) {
        return new SeekCompleteListener(player);
    }

    @Override
    public final void onSeekComplete(IMediaPlayer mp) {
        Timber.d("Seek complete");
        player.setState(9);
    }
}
