/*
 * Returns the key code the given StbKey holds. A null key throws NullPointerException.
 */
package com.telvovia.stbemu.keys;

import com.telvovia.stbemu.input.remote.keys.StbKey;

/**
 * Maps set-top box buttons to the key codes sent to the portal.
 */
public final class KeyMapping {

    public int getKeyCode(StbKey key) {
        return key.keyCode;
    }
}
