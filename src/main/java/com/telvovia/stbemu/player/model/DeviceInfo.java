/*
 * Reads the activity's display size into a stored point and hands out copies of it.
 */
package com.telvovia.stbemu.player.model;

import android.app.Activity;
import android.graphics.Point;

/**
 * The display the video is shown on.
 */
public final class DeviceInfo {

    private final Activity activity;
    private final Point screenSize = new Point();

    public DeviceInfo(Activity activity) {
        this.activity = activity;
        applySettings();
    }

    /**
     * Reads the display size again; it changes with the orientation.
     */
    public void applySettings() {
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
    }

    public Point getScreenSize() {
        // Returns a copy, so callers cannot change the stored size.
        return new Point(screenSize);
    }
}
