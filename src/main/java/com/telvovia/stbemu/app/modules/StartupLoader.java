/*
 * Keeps one MainActivity and forwards load to its loadPortal. attach must be called first, or load
 * throws NullPointerException.
 */
package com.telvovia.stbemu.app.modules;

import com.telvovia.stbemu.activities.MainActivity;

/**
 * Loads the active profile's portal into the main screen it is attached to.
 */
public final class StartupLoader {
    private MainActivity activity;

    public final void attach(MainActivity activity) {
        this.activity = activity;
    }

    public final void load() {
        activity.loadPortal();
    }
}
