/*
 * Process-wide holder that shows and hides the on-screen player controls and hides them again
 * after a delay. showPopupButtons2 posts the change to the attached activity's UI thread, where
 * the controller is driven and the new state is recorded. Showing also schedules a hide after
 * hideDelayMs, and that TimerTask calls back into showPopupButtons2(false). controller and
 * activity are public fields that callers set; with no activity, nothing is shown or hidden.
 */
package com.telvovia.stbemu.gui;

import android.app.Activity;
import android.os.Build;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.core.ControlsFragment;

import java.util.Timer;
import java.util.TimerTask;
import timber.log.Timber;

public class ControlsOverlay {
    // Singleton
    private volatile static ControlsOverlay instance = null;
    public ControlsFragment controller;
    public boolean controlsVisible = false;
    public Activity activity = null;
    b.b.h.a_2<Boolean> visibilitySubject = b.b.h.a_2.b();
    AppSettings2 settings;
    /**
     * In milliseconds. It is used by resetHideTimer and by showing the controls until
     * startPopupButtonsTimer2 replaces it from the settings.
     */
    int hideDelayMs = 3000;
    private Timer hideTimer = null;
    private Supplier<Boolean> visibleState;

    private ControlsOverlay() {
        Injector.component.inject(this);
        visibleState = () -> true;
    }

    public static ControlsOverlay getInstance() {
        if (instance == null) {
            synchronized (ControlsOverlay.class) {
                if (instance == null) {
                    instance = new ControlsOverlay();
                }
            }
        }
        return instance;
    }

    public final void showPopupButtons2(final boolean visible) {
        Timber.d("showPopupButtons(" + visible + ")");

        if (this.activity != null) {
            this.activity.runOnUiThread(() -> applyControlsVisibility(visible));
        }
    }

    private void applyControlsVisibility(boolean visible) {
        // This call runs before the try, so visibilitySubject.a_ receives the value even when
        // controller or settings is null.
        visibilitySubject.a_(visible);
        try {
            if (visible) {
                controller.prepareControls();
                controller.showControls();
                controller.updateControls();
                scheduleHide(hideDelayMs);
            } else {
                controller.hideControls();
                if (Build.VERSION.SDK_INT >= 16 && settings.hide_navigation_bar && activity != null) {
                    // hide the navigation and status bars
                    activity.getWindow().getDecorView().setSystemUiVisibility(6);
                }
            }
            // This line is only reached when nothing above threw, so a missing controller leaves
            // controlsVisible unchanged.
            controlsVisible = visible;
        } catch (NullPointerException e) {
            Timber.e("Screen interface object not set!");
        }
    }

    public final void startPopupButtonsTimer2() {
        Timber.d("startPopupButtonsTimer()");
        try {
            // Example: a timeout of 250 becomes 1000, and 8000 is kept as is. The new value
            // affects later shows and resetHideTimer calls, not a hide that is already scheduled.
            this.hideDelayMs = SettingsManager.getInstance().settings.controls_display_timeout;
            if (this.hideDelayMs < 1000) {
                this.hideDelayMs = 1000; //in case of problems with settings, let's set at least 1 second
            }
        } catch (Exception e) {
            Timber.e(e);
            this.hideDelayMs = 5000; //in case of any problems with settings, let's set 5 seconds
        }
    }

    public final void resetHideTimer() {
        this.scheduleHide(this.hideDelayMs);
    }

    public final void scheduleHide(long delay) {
        Timber.d("setGuiControlsHideTimer: " + delay);

        // The previous timer is cancelled so a new request replaces the pending hide instead of
        // adding a second one. Each call starts a fresh Timer.
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer.purge();
        }

        this.hideTimer = new Timer();

        this.hideTimer.schedule(new TimerTask() {
            @Override
            public final void run() {
                showPopupButtons2(false);
            }
        }, delay);
    }

    public final void cancelHideTimer() {
        Timber.d("Canceling controls hide");
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer.purge();
            this.hideTimer = null;
        }
    }

    public final boolean isVisible() {
        return visibleState.get();
    }
}
