/*
 * Carries sizes as plain mutable fields that players set and readers pick up; the ints start at 0
 * and the screen size at null.
 */
package com.telvovia.stbemu.player.model;

import android.graphics.Point;

/**
 * The decoded video size, the source size and the screen it is shown on.
 */
public final class VideoInfo {

    private int videoWidth;
    private int videoHeight;
    private int sourceWidth;
    private int sourceHeight;
    private Point screenSize;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setSourceWidth(int sourceWidth) {
        this.sourceWidth = sourceWidth;
    }

    public void setSourceHeight(int sourceHeight) {
        this.sourceHeight = sourceHeight;
    }

    public void setScreenSize(Point screenSize) {
        // The point is stored, not copied, so getScreenSize() returns this same object and later
        // changes to it show here.
        this.screenSize = screenSize;
    }
}
