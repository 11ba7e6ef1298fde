/*
 * Contract a media player back end implements. It covers volume and mute, play, pause, stop and
 * track navigation, and URL, subtitle and audio track selection. It also covers seeking and speed,
 * video size, aspect ratio and placement, buffering state, and the prepare, flush, reset and
 * release calls. Video is rendered either through attachSurface, given a Surface and its Activity,
 * or through the SurfaceView returned by getSurfaceView.
 */
package com.telvovia.stbemu.player.api;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

public interface PlayerInterface {
    void setVolume(int volume);

    int getVolume();

    void setMuted(boolean mute);

    boolean isMuted();

    boolean isPlaying();

    boolean isReady();

    long getBitrate();

    int getWidth();

    int getHeight();

    void setBrightness(int brigthness);

    void play();

    void next();

    void previous();

    void pause();

    void stop();

    void attachSurface(Surface surface, Activity activity);

    boolean applyOption(String option, boolean singleThreadMode, String media_params);

    void setUrl(String url);

    String getUrl();

    int getSubtitleTrack();

    void setSubtitleTrack(int track);

    int getAudioTrack();

    void setAudioTrack(int track);

    void showOverlay();

    void hideOverlay();

    long getPosition();

    long getDuration();

    void setSpeed(int speed);

    void seekTo(long time);

    void setAspectRatio(int val);

    SurfaceView getSurfaceView();

    void setSubtitlesEnabled(boolean enabled);

    void setLooping(boolean b);

    long getBufferedPosition();

    boolean isBuffering();

    void setFullscreen(boolean b);

    void setBounds(int x, int y, int width, int height);

     void setWindow(int x, int y, int width, int height);

    void rewind();

    void fastForward();

    void setBufferSize(int size);

    void release();

    void reset();

    void prepare();

    void flush();
}
