/*
 * Holds the MainActivity given to attach; each attach replaces the earlier reference.
 */
package com.telvovia.stbemu.app.modules.receivers;

import com.telvovia.stbemu.activities.MainActivity;

/**
 * Input of the main screen it is attached to.
 */
public final class InputHandler {
    private MainActivity activity;

    public final void attach(MainActivity activity) {
        this.activity = activity;
    }
}
