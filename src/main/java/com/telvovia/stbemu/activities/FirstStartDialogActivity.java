/*
 * Activity with no layout of its own that shows one alert dialog. It finishes when the dialog is
 * confirmed with OK or cancelled, for example with the back key.
 */
package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.telvovia.stb.emu.anka.R;

/**
 * Greets the user on the app's first start.
 */
public final class FirstStartDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.first_start_message)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
