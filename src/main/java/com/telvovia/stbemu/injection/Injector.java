/*
 * Builds the app's shared objects once per init call and injects them into each class's members
 * injector through lambdas that return those same objects. The order in the constructor matters:
 * the entity store comes first because SettingsManager.init and UpdateManager both take it, and
 * the update manager also needs the settings held by the settings manager. After init, component
 * and INSTANCE point to the same object. Before init both are null and every inject call fails.
 * Calling init again replaces both with a new component.
 */
package com.telvovia.stbemu.injection;

import android.content.Context;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.activities.MainActivity_MembersInjector;
import com.telvovia.stbemu.app.modules.PlayerControllerImpl;
import com.telvovia.stbemu.app.modules.StartupLoader;
import com.telvovia.stbemu.app.modules.receivers.InputHandler;
import com.telvovia.stbemu.app.modules.receivers.MediaMountReceiver;
import com.telvovia.stbemu.device.info.StbInfo;
import com.telvovia.stbemu.gui.ControlsOverlay;
import com.telvovia.stbemu.gui.ControlsOverlay_MembersInjector;
import com.telvovia.stbemu.gui.MainMenuListener;
import com.telvovia.stbemu.gui.MainMenuListener_MembersInjector;
import com.telvovia.stbemu.network.upnp.service.UpnpServiceHelper;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.services.AppUpdateService;
import com.telvovia.stbemu.services.RemoteControlService;
import com.telvovia.stbemu.services.RemoteControlServiceMembersInjector;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.services.TaskSchedulerServiceMembersInjector;
import com.telvovia.stbemu.services.UpdateRecommendationsService;
import com.telvovia.stbemu.services.UpdateRecommendationsServiceMembersInjector;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.store.EntityStore;
import com.telvovia.stbemu.update.UpdateManager;

/**
 * The app's component, written by hand as dagger would generate it: it creates the app-wide
 * objects once and injects them into their users. App.onCreate builds it.
 */
public final class Injector {
    /**
     * This field is static, not final, and not synchronised.
     */
    public static Injector component;
    /** The same component, as the services name it. */
    public static Injector INSTANCE;

    public final EntityStore store;
    final SettingsManager settingsManager;
    final PlayerManager playerManager;
    /**
     * These field initialisers run before the constructor body, so these objects exist before the
     * store is created.
     */
    final PlayerControllerImpl playerController = new PlayerControllerImpl();
    final StartupLoader startupLoader = new StartupLoader();
    final MediaMountReceiver mediaMountReceiver = new MediaMountReceiver();
    final UpnpServiceHelper upnpServiceHelper = new UpnpServiceHelper();
    final InputHandler inputHandler = new InputHandler();
    final StbInfo stbInfo = new StbInfo();
    final UpdateManager updateManager;

    private Injector(Context context) {
        store = new EntityStore(context);
        settingsManager = SettingsManager.init(store);
        playerManager = new PlayerManager(context);
        updateManager = new UpdateManager(new AppUpdateService(), store, settingsManager.settings);
    }

    public static void init(Context context) {
        component = new Injector(context);
        INSTANCE = component;
    }

    public final void inject(MainActivity activity) {
        // Each provider lambda returns the same component-held object on every get. The exception
        // is RemoteControlService::new, which builds a new service each time it is asked.
        MainActivity_MembersInjector.create(() -> playerManager, () -> playerController, () -> startupLoader,
                () -> store, () -> settingsManager, () -> settingsManager.settings, () -> mediaMountReceiver,
                () -> upnpServiceHelper, () -> updateManager, () -> inputHandler, RemoteControlService::new)
                .injectMembers(activity);
    }

    public final void inject(ControlsOverlay overlay) {
        // The lambda reads settingsManager.settings only when the injector asks, so the overlay
        // gets whatever settings object is current at that moment.
        ControlsOverlay_MembersInjector.create(() -> settingsManager.settings).injectMembers(overlay);
    }

    public final void inject(MainMenuListener listener) {
        // A new members injector is built for every listener, but the objects it hands out are the
        // shared ones held by the component.
        MainMenuListener_MembersInjector.create(() -> settingsManager, () -> stbInfo,
                () -> settingsManager.settings, () -> store, () -> playerController).injectMembers(listener);
    }

    /**
     * The three services are injected the same way, each from the shared player controller or the
     * shared entity store.
     */
    public final void inject(RemoteControlService service) {
        RemoteControlServiceMembersInjector.create(() -> playerController).injectMembers(service);
    }

    public final void inject(UpdateRecommendationsService service) {
        UpdateRecommendationsServiceMembersInjector.create(() -> store).injectMembers(service);
    }

    public final void inject(TaskSchedulerService service) {
        TaskSchedulerServiceMembersInjector.create(() -> store).injectMembers(service);
    }
}
