/*
 * Handles native player errors for one IjkPlayer. It turns the error code into a label for
 * logging, stops playback, resets the native player and sets state 6, the same value start2 sets
 * when its own setup fails.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.resources.common.R;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;

final class ErrorListener implements IMediaPlayer.OnErrorListener {

    private final IjkPlayer player;

    private ErrorListener(IjkPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnErrorListener create(IjkPlayer player) {
        return new ErrorListener(player);
    }

    @Override
    public final boolean onError(IMediaPlayer mp,
                                 int what,
                                 int extra) {

        String whatDescription;

        // Known MEDIA_ERROR_* codes get their constant name as the label; any other code falls to
        // default, so what = 42 is logged as "HZ what 42".
        switch (what) {

            case IMediaPlayer.MEDIA_ERROR_IO:
                whatDescription = "MEDIA_ERROR_IO";
                player.getContext().getString(R.string.MEDIA_ERROR_IO);
                break;

            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                whatDescription = "MEDIA_ERROR_MALFORMED";
                player.getContext().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;

            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                whatDescription = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                player.getContext().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;

            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                whatDescription = "MEDIA_ERROR_SERVER_DIED";
                player.getContext().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;

            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                whatDescription = "MEDIA_ERROR_TIMED_OUT";
                player.getContext().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;

            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                whatDescription = "MEDIA_ERROR_UNKNOWN";
                player.getContext().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;

            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                whatDescription = "MEDIA_ERROR_UNSUPPORTED";
                player.getContext().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;

            default:
                whatDescription = "HZ what " + what;
        }

        // The log line joins the label, BasePlayer.describe's text for the same code, and the
        // extra value, which the switch never inspects.
        Timber.e("Video error: " + whatDescription
                + ", what = "
                + BasePlayer.describe(mp, Integer.valueOf(what))
                + ", extra: "
                + extra);

        Timber.d("URL: '" + player.getUrl() + "'");

        // An IllegalStateException from stop2 is caught so that the reset and the state change
        // below still run.
        try {
            player.stop2();

        } catch (IllegalStateException elex) {
            elex.printStackTrace();
        }

        // The reset runs after stop2, and the state is set last, so observers of state 6 see a
        // player that has already been reset.
        mp.reset();
        player.setState(6);

        // Returning true marks the error as handled, so under the IMediaPlayer contract the
        // completion listener is not called for this error as well.
        return true;
    }
}
