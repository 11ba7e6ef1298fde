/*
 * Holds, in one static instance, the activity together with the wake lock, user agent and device
 * info that the module provides, each taken once when the component is built.
 */
package com.telvovia.stbemu.player.injection;

import android.app.Activity;
import android.os.PowerManager;

import com.telvovia.stbemu.player.model.DeviceInfo;

/**
 * The players' component, written by hand as dagger would generate it. MainActivity builds it
 * through factory in onCreate; each player takes its values from component when it is created.
 */
public final class MediaPlayerInjector {

    public interface Factory {
        MediaPlayerInjector create(MediaPlayerModule module);
    }

    /**
     * Passing the constructor reference keeps building behind the factory, since the constructor
     * is private.
     */
    public static final Factory factory = MediaPlayerInjector::new;
    /**
     * Null until something assigns it.
     */
    public static MediaPlayerInjector component;

    public final Activity activity;
    /** One lock serves every player of the activity. */
    public final PowerManager.WakeLock wakeLock;
    public final String userAgent;
    public final DeviceInfo deviceInfo;

    private MediaPlayerInjector(MediaPlayerModule module) {
        activity = module.activity;
        wakeLock = module.provideWakeLock();
        userAgent = module.provideUserAgent();
        deviceInfo = module.provideDeviceInfo();
    }
}
