/*
 * Activity that only sets its window title and never sets a content view, so it shows an empty
 * screen under that title.
 */
package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Saving and restoring the settings; no drawer row opens this screen yet.
 */
public final class SaveRestoreSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Saving and restoring the settings");
    }
}
