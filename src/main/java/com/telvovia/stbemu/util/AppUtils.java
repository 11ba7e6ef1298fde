/*
 * Static helpers taking MainActivity or a Context for toasts, dialogs, the settings screen, portal
 * reload, process exit, the device mode, cast logging and a startup follow-up. None of them keeps
 * state. runWithPasswordCheck is the one with a flow: it either runs the action directly or defers
 * it to a dialog's OK button.
 */
package com.telvovia.stbemu.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.services.UpdateRecommendationsService;
import com.telvovia.stbemu.settings.SettingsManager;
import timber.log.Timber;

public final class AppUtils {

    /** Casting has no receiver to set up here: the cast services are stand-ins. */
    public static void initCast(MainActivity activity) {
        // Only logs. Nothing is registered, so releaseCast has nothing to undo.
        Timber.d("Cast: no cast services");
    }

    public static void releaseCast() {
        Timber.d("Cast released");
    }

    /** Runs when the main screen's background startup is done: updates the TV recommendations. */
    public static void onStartupCompleted(MainActivity activity) {
        // Runs on every completed startup. startService on a service that is already running
        // delivers another start command to it.
        activity.startService(new Intent(activity, UpdateRecommendationsService.class));
    }

    public static void showToast(MainActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /** 2 on a TV, 0 elsewhere. */
    public static int getDeviceMode(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Example: an Android TV reports UI_MODE_TYPE_TELEVISION and gets 2. Phones, tablets and
        // watches get 0.
        return uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION ? 2 : 0;
    }

    /**
     * Runs the action at once, or, when password protection is on, only after the settings
     * password was typed correctly.
     */
    public static void runWithPasswordCheck(Context context, boolean protectedAction, Runnable action) {
        if (!protectedAction) {
            action.run();
            return;
        }
        // Masked input. The typed text is read only when OK is pressed.
        EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(context)
                .setTitle(R.string.settings_password_title)
                .setView(password)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    // Compared with the settings row's settings_password at click time, so a
                    // change made while the dialog is open counts. When that password is null,
                    // equals is false and every attempt is refused.
                    if (password.getText().toString().equals(SettingsManager.getSettings().settings_password)) {
                        action.run();
                    } else {
                        Toast.makeText(context, R.string.settings_password_wrong, Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create()
                .show();
    }

    public static void reloadPortal(MainActivity activity) {
        // Delegates to MainActivity.reload, which rereads the profile. The tests call it after
        // changing the portal URL in memory.
        activity.reload();
    }

    public static void openPreferences(MainActivity activity) {
        activity.startActivity(new Intent(activity, AppSettings.class));
    }

    public static void showMessage(MainActivity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, null)
                .create()
                .show();
    }

    public static void exitApp() {
        // Kills the process at once, so no activity callbacks run and nothing pending in memory is
        // saved, such as uncommitted AppInfo puts.
        Process.killProcess(Process.myPid());
    }
}
