/*
 * Builds plain text with one "KEY: code" line per StbKey constant, in declaration order, using a
 * fresh KeyMapping, and shows it in a TextView created in code.
 */
package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.telvovia.stbemu.input.remote.keys.StbKey;
import com.telvovia.stbemu.keys.KeyMapping;

/**
 * Shows the key map: each set-top box button with the key code the portal receives.
 */
public final class KeymapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyMapping mapping = new KeyMapping();
        StringBuilder text = new StringBuilder();
        for (StbKey key : StbKey.values()) {
            // Every entry ends in a newline, so the text also ends with one after the last key.
            text.append(key).append(": ").append(mapping.getKeyCode(key)).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
