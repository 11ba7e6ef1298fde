/*
 * Dagger members injector for MainActivity. create stores eleven providers, and injectMembers
 * takes one value from each and writes it into the matching non-private field of an already
 * constructed activity. Whether repeated injections receive new or shared objects depends on how
 * each provider is scoped, which this class does not decide.
 */
package com.telvovia.stbemu.activities;

import com.telvovia.stbemu.app.modules.PlayerController;
import com.telvovia.stbemu.app.modules.StartupLoader;
import com.telvovia.stbemu.app.modules.receivers.InputHandler;
import com.telvovia.stbemu.app.modules.receivers.MediaMountReceiver;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.network.upnp.service.UpnpServiceHelper;
import com.telvovia.stbemu.player.api.PlayerLifecycle;
import com.telvovia.stbemu.player.api.ScheduleController;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.store.EntityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    /**
     * Field names follow the activity's fields, not the types: the EntityStore goes to database,
     * the AppSettings2 to profile, the UpnpServiceHelper to upnpServiceConnection, the
     * ScheduleController to launcher and the PlayerLifecycle to pauseHandler.
     */
    private final Provider<PlayerManager> playerManagerProvider;
    private final Provider<PlayerController> playerControllerProvider;
    private final Provider<StartupLoader> startupLoaderProvider;
    private final Provider<EntityStore> databaseProvider;
    private final Provider<SettingsManager> settingsProvider;
    private final Provider<AppSettings2> profileProvider;
    private final Provider<MediaMountReceiver> mediaMountReceiverProvider;
    private final Provider<UpnpServiceHelper> upnpServiceConnectionProvider;
    private final Provider<ScheduleController> launcherProvider;
    private final Provider<InputHandler> inputHandlerProvider;
    private final Provider<PlayerLifecycle> pauseHandlerProvider;

    /**
     * Private, so instances come only from create. Every provider is stored as given without a
     * null check, so a null provider fails only when injectMembers calls get on it.
     */
    private MainActivity_MembersInjector(Provider<PlayerManager> playerManagerProvider,
            Provider<PlayerController> playerControllerProvider, Provider<StartupLoader> startupLoaderProvider,
            Provider<EntityStore> databaseProvider, Provider<SettingsManager> settingsProvider,
            Provider<AppSettings2> profileProvider, Provider<MediaMountReceiver> mediaMountReceiverProvider,
            Provider<UpnpServiceHelper> upnpServiceConnectionProvider, Provider<ScheduleController> launcherProvider,
            Provider<InputHandler> inputHandlerProvider, Provider<PlayerLifecycle> pauseHandlerProvider) {
        this.playerManagerProvider = playerManagerProvider;
        this.playerControllerProvider = playerControllerProvider;
        this.startupLoaderProvider = startupLoaderProvider;
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.mediaMountReceiverProvider = mediaMountReceiverProvider;
        this.upnpServiceConnectionProvider = upnpServiceConnectionProvider;
        this.launcherProvider = launcherProvider;
        this.inputHandlerProvider = inputHandlerProvider;
        this.pauseHandlerProvider = pauseHandlerProvider;
    }

    @Override
    public final void injectMembers(MainActivity instance) {
        // Rejecting null first means no provider is asked for a value when there is nothing to
        // inject into.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get runs at injection time, not at create time, so injecting twice asks every
        // provider again. Assignments happen in this order with no rollback: if a later provider
        // throws, the earlier fields already hold their new values.
        instance.playerManager = playerManagerProvider.get();
        instance.playerController = playerControllerProvider.get();
        instance.startupLoader = startupLoaderProvider.get();
        instance.database = databaseProvider.get();
        instance.settings = settingsProvider.get();
        instance.profile = profileProvider.get();
        instance.mediaMountReceiver = mediaMountReceiverProvider.get();
        instance.upnpServiceConnection = upnpServiceConnectionProvider.get();
        instance.launcher = launcherProvider.get();
        instance.inputHandler = inputHandlerProvider.get();
        instance.pauseHandler = pauseHandlerProvider.get();
    }

    /**
     * Returns the injector as MembersInjector<MainActivity>, so callers see only injectMembers.
     * The arguments must follow the constructor's order.
     */
    public static MembersInjector<MainActivity> create(Provider<PlayerManager> playerManagerProvider,
            Provider<PlayerController> playerControllerProvider, Provider<StartupLoader> startupLoaderProvider,
            Provider<EntityStore> databaseProvider, Provider<SettingsManager> settingsProvider,
            Provider<AppSettings2> profileProvider, Provider<MediaMountReceiver> mediaMountReceiverProvider,
            Provider<UpnpServiceHelper> upnpServiceConnectionProvider, Provider<ScheduleController> launcherProvider,
            Provider<InputHandler> inputHandlerProvider, Provider<PlayerLifecycle> pauseHandlerProvider) {
        return new MainActivity_MembersInjector(playerManagerProvider, playerControllerProvider,
                startupLoaderProvider, databaseProvider, settingsProvider, profileProvider,
                mediaMountReceiverProvider, upnpServiceConnectionProvider, launcherProvider,
                inputHandlerProvider, pauseHandlerProvider);
    }
}
