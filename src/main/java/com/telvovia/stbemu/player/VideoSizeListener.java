/*
 * On a video size change, logs the size and, only when width or height differs from the stored
 * VideoInfo, refreshes the screen size, records the new size as both video and source size, and
 * notifies listeners. The sample aspect ratio arguments are not used.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.model.VideoInfo;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    private final IjkPlayer player;

    private VideoSizeListener(IjkPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnVideoSizeChangedListener create(IjkPlayer player) {
        return new VideoSizeListener(player);
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer mediaPlayer,
                                         int width,
                                         int height,
                                         int sarNum,
                                         int sarDen) {

        Timber.d("VideoSize: duration: " + mediaPlayer.getDuration() + ": " + width + ": " + height);

        VideoInfo vi = player.videoInfo;
        // With 1280x720 stored, a 1280x720 event changes nothing, while a 1920x1080 event updates
        // every field and notifies, so a repeated event of the same size never notifies again.
        if ((vi.getVideoWidth() != width) || vi.getVideoHeight() != height) {

            // The screen size is refreshed before notifySizeChanged, so anything notified reads
            // the current screen and video sizes together.
            vi.setScreenSize(player.deviceInfo.getScreenSize());

            vi.setVideoWidth(width);
            vi.setVideoHeight(height);

            vi.setSourceWidth(width);
            vi.setSourceHeight(height);

            player.notifySizeChanged();
        }
    }
}
