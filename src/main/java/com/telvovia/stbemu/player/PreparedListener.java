/*
 * Once the native player is prepared, starts it if the URL is non-empty, sets state 8, and then
 * seeks to the data store's start position when that is positive, through SeekConsumer. The seek's
 * completion later reaches SeekCompleteListener, which sets state 9.
 */
package com.telvovia.stbemu.player;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PreparedListener implements IMediaPlayer.OnPreparedListener {

    private final IjkPlayer player;

    private PreparedListener(IjkPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnPreparedListener create(IjkPlayer player) {
        return new PreparedListener(player);
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        Timber.d("MediaPlayer prepared...");

        if (!player.getUrl().isEmpty()) {
            player.mediaPlayer.start();
        }

        player.setState(8);
        // Seek to the stored start position if one is set
        player.dataStore.getStartPosition().filter(PositiveLongPredicate.instance()).ifPresent(new SeekConsumer(player));
    }
}
