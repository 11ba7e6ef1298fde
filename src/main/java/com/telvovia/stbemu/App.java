/*
 * The Application that, when created, stores itself in a static field for app-wide access, plants
 * a Timber debug tree and initialises the Injector with itself. Later, applyLocale rewrites the
 * resource configuration from the stored app_language setting.
 */
package com.telvovia.stbemu;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.telvovia.stbemu.app.AppLifecycle;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.settings.SettingsManager;

import java.util.Locale;

import timber.log.Timber;

/**
 * The application: plants the log tree and builds the app's component, store and settings.
 */
public class App extends Application implements AppLifecycle {
    /**
     * Set in onCreate. Before that, getInstance returns null and getAppResources throws
     * NullPointerException.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        Injector.init(this);
    }

    /**
     * Applies the app_language setting to the app's resources; "default" keeps the system's.
     */
    public final void applyLocale() {
        String language = SettingsManager.getSettings().app_language;
        // Any other value, such as "de", becomes new Locale("de"). A null setting fails the
        // "default" check, reaches new Locale and throws NullPointerException.
        Locale locale = "default".equals(language) ? Locale.getDefault() : new Locale(language);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        // The configuration object returned by getConfiguration is changed in place and then
        // pushed back, so the new locale applies to resources looked up afterwards.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public final void onMainActivityStart() {
        Timber.d("Main activity started");
    }
}
