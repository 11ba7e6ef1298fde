package com.telvovia.stbemu.injection;

import android.content.Context;

import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.services.TaskSchedulerServiceMembersInjector;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.store.EntityStore;

/**
 * The app's component, written by hand as dagger would generate it: it creates the app-wide
 * objects once and injects them into their users. App.onCreate builds it.
 */
public final class Injector {
    public static Injector component;
    /** The same component, as the services name it. */
    public static Injector INSTANCE;

    final Context context;
    final EntityStore store;
    final SettingsManager settingsManager;

    private Injector(Context context) {
        this.context = context;
        store = new EntityStore(context);
        settingsManager = SettingsManager.init(store);
    }

    public static void init(Context context) {
        component = new Injector(context);
        INSTANCE = component;
    }

    public void inject(TaskSchedulerService service) {
        TaskSchedulerServiceMembersInjector.create(() -> store).injectMembers(service);
    }
}
