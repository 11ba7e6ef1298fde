/*
 * Turns native player info codes for one IjkPlayer into log labels and, for a few codes, into
 * state changes: 100 sets 6, 701 sets 11, 802 caches the duration and sets 4, and -1010 sets 14.
 * Every other code is only logged, and each event is reported as handled.
 */
package com.telvovia.stbemu.player;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;

final class InfoListener implements IMediaPlayer.OnInfoListener {

    private final IjkPlayer player;

    private InfoListener(IjkPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnInfoListener create(IjkPlayer player) {
        return new InfoListener(player);
    }

    @Override
    public final boolean onInfo(IMediaPlayer mp, int what, int extra) {

        String whatDescription;

        // Codes are matched as raw numbers, and the label strings give their names; several labels
        // keep a trailing colon, which appears in the log line as written.
        switch (what) {

            case 1:
                whatDescription = "MEDIA_INFO_UNKNOWN";
                break;

            case 3:
                whatDescription = "MEDIA_INFO_VIDEO_RENDERING_START:";
                break;

            case 100:
                whatDescription = "MEDIA_ERROR_SERVER_DIED";
                player.setState(6);
                break;

            case 700:
                whatDescription = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;

            case 701:
                whatDescription = "MEDIA_INFO_BUFFERING_START:";
                player.setState(11);
                break;

            case 702:
                whatDescription = "MEDIA_INFO_BUFFERING_END:";
                break;

            case 703:
                // 703 is the only case that puts extra into the label, so its value appears twice
                // in the log line.
                whatDescription = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                break;

            case 800:
                whatDescription = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;

            case 801:
                whatDescription = "MEDIA_INFO_NOT_SEEKABLE:";
                break;

            case 802:
                whatDescription = "MEDIA_INFO_METADATA_UPDATE:";

                // Cache the duration when metadata is updated
                if (player.mediaPlayer.isPlaying()) {
                    // The duration, in milliseconds from getDuration, is cached only while
                    // playing; a metadata update on a player that is not playing sets the cache to
                    // 0.
                    player.cachedDuration = player.mediaPlayer.getDuration();

                } else {
                    player.cachedDuration = 0L;
                }

                // State 4 is set whether or not the player is playing; pause2 sets the same value.
                player.setState(4);
                break;

            case 901:
                whatDescription = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
                break;

            case 902:
                whatDescription = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
                break;

            case 10001:
                whatDescription = "MEDIA_INFO_VIDEO_ROTATION_CHANGED";
                break;

            case 10002:
                whatDescription = "MEDIA_INFO_AUDIO_RENDERING_START";
                break;

            case -1010:
                whatDescription = "EVENT_FORMAT_NOT_SUPPORTED";
                player.setState(14);
                break;

            // An unrecognized code is logged twice, here with its number and below under the label
            // "default".
            default:
                whatDescription = "default";
                Timber.d("IMediaPlayer event: " + what);
                break;
        }

        Timber.d("Got media info: "
                  + whatDescription
                  + ", extra: "
                  + extra);

        // Returning true tells the native player that every info event, known or not, was handled.
        return true;
    }
}
