/*
 * Builds the players' dependencies from one activity: a wake lock, the WebView user agent and the
 * display info.
 */
package com.telvovia.stbemu.player.injection;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.webkit.WebSettings;

import com.telvovia.stbemu.player.model.DeviceInfo;

/**
 * Provides what the players take from the activity that shows them.
 */
public final class MediaPlayerModule {

    final Activity activity;

    public MediaPlayerModule(Activity activity) {
        this.activity = activity;
    }

    PowerManager.WakeLock provideWakeLock() {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the CPU running while the screen may turn off; the tag only names
        // the lock.
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "stbemu:player");
    }

    /**
     * Streams are requested with the agent the portal's WebView sends by default.
     */
    String provideUserAgent() {
        return WebSettings.getDefaultUserAgent(activity);
    }

    DeviceInfo provideDeviceInfo() {
        // The display size is read once here; DeviceInfo.applySettings() reads it again.
        return new DeviceInfo(activity);
    }
}
