/*
 * Plays a stream URL with Android's MediaPlayer behind the BasePlayer calls. start2() resets the
 * player, sets the source and surface, and prepares it asynchronously; the listeners registered in
 * the constructor then move the shared state to playing, completed or error. Pause, resume,
 * position and duration go straight to the one MediaPlayer, which release2() frees for good.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

import timber.log.Timber;

/**
 * The "exo" player. ExoPlayer is not served, so Android's MediaPlayer plays the stream; it reports
 * the same state codes as IjkPlayer (13 preparing, 8 playing, 4 paused, 1 completed, 6 error, 5
 * no URL).
 */
public final class ExoMediaPlayer extends BasePlayer {

    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public ExoMediaPlayer() {
        initialize();
        // Playback begins only once preparation finishes, so state 8 follows the asynchronous
        // prepare started in start2().
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(8);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(1));
        // Resetting returns the player to idle so the next start2() can set a source; returning
        // true marks the error as handled, so the completion listener is not also called.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Timber.e("Video error: what = " + what + ", extra: " + extra);
            mp.reset();
            setState(6);
            return true;
        });
    }

    @Override
    public void start2() {
        if (getUrl().isEmpty()) {
            setState(5);
            return;
        }
        try {
            // setDataSource is accepted only in the idle state, so any earlier stream is cleared
            // first.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(getUrl());
            // The surface is set before preparing so the video can appear as soon as it starts.
            updateSurface();
            setState(13);
            mediaPlayer.prepareAsync();

        } catch (IOException | IllegalStateException e) {
            // A bad URL or a wrong state is only logged; the state keeps whatever value it had
            // reached before the failure.
            Timber.e(e);
        }
    }

    @Override
    public void stop2() {
        super.stop2();
        mediaPlayer.reset();
    }

    @Override
    public void pause2() {
        // Pausing while still preparing does nothing and leaves the state at 13.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(4);
        }
    }

    @Override
    public void resume() {
        // start() throws when the player is neither prepared nor paused, for example after an
        // error reset; that is logged and nothing else changes.
        try { mediaPlayer.start(); } catch (IllegalStateException ex) {
            Timber.e(String.valueOf(ex));
        }
    }

    @Override
    public void release2() {
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDurationMillis() {
        // Returns 0 whenever the player is not playing, paused included.
        return mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : 0L;
    }

    /**
     * A surface that is not created yet is skipped; start2() and updateSurface() try again.
     */
    @Override
    public void setSurface(Surface surface, Activity activity) {
        if (surface.isValid()) {
            mediaPlayer.setSurface(surface);
        }
    }
}
