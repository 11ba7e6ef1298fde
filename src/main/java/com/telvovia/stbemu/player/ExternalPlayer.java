/*
 * Hands the stream URL to whichever app handles video, leaving playback and its result to that
 * app.
 */
package com.telvovia.stbemu.player;

import android.content.Intent;
import android.net.Uri;

/**
 * Plays the stream in another app, which returns to MainActivity with request code 1002.
 */
public final class ExternalPlayer extends BasePlayer {

    public ExternalPlayer() {
        initialize();
    }

    @Override
    public void start2() {
        if (getUrl().isEmpty()) {
            setState(5);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(getUrl()), "video/*");
        activity.startActivityForResult(intent, 1002);
    }

    /**
     * The other app always plays full screen.
     */
    @Override
    public boolean isFullscreen() {
        return true;
    }
}
