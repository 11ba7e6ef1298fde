/*
 * Lists six remote buttons and binds each one to a fixed Android KeyEvent code. The code is stored
 * in keyCode when the constant is created, and KeyMapping reads it back.
 */
package com.telvovia.stbemu.input.remote.keys;

import android.view.KeyEvent;

/**
 * Set-top box remote buttons, each with the Android key code the portal receives for it.
 */
public enum StbKey {
    BTN_FRAME(KeyEvent.KEYCODE_TV_ZOOM_MODE),
    BTN_APP(KeyEvent.KEYCODE_ALL_APPS),
    BTN_MENU(KeyEvent.KEYCODE_MENU),
    BTN_INFO(KeyEvent.KEYCODE_INFO),
    BTN_SERVICE(KeyEvent.KEYCODE_SETTINGS),
    BTN_EXIT(KeyEvent.KEYCODE_ESCAPE);

    public final int keyCode;

    StbKey(int keyCode) {
        this.keyCode = keyCode;
    }
}
