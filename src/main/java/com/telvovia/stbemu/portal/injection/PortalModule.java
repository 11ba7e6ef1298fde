/*
 * Collects what one portal load needs: it keeps the HTTP client factory and key mapping as passed
 * and builds a FirmwareLoader for the profile.
 */
package com.telvovia.stbemu.portal.injection;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.app.modules.PlayerControllerImpl;
import com.telvovia.stbemu.app.modules.StartupLoader;
import com.telvovia.stbemu.app.modules.receivers.MediaMountReceiver;
import com.telvovia.stbemu.component.FirmwareLoader;
import com.telvovia.stbemu.core.model.DeviceConfig;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.keys.KeyMapping;
import com.telvovia.stbemu.network.http.HttpClientFactory;
import com.telvovia.stbemu.network.upnp.service.UpnpServiceHelper;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.store.EntityStore;

/**
 * What the portal component provides for one load of the portal.
 */
public final class PortalModule {
    final HttpClientFactory httpClientFactory;
    final KeyMapping keyMapping;
    /** The emulated set-top box for the loaded profile: its firmware, file system and session. */
    final FirmwareLoader firmwareLoader;

    public PortalModule(MainActivity activity, AppSettings2 settings, ProfileEntity profile,
            PlayerManager playerManager, EntityStore store, HttpClientFactory httpClientFactory,
            PlayerControllerImpl controller, KeyMapping keyMapping, Injector injector,
            MediaMountReceiver mediaMountReceiver, UpnpServiceHelper upnpServiceHelper,
            StartupLoader startupLoader) {
        this.httpClientFactory = httpClientFactory;
        this.keyMapping = keyMapping;
        // The loader is created here, once per module, from the activity, settings, profile and
        // store, with a DeviceConfig for the profile's stb_model; its remaining arguments are
        // null.
        firmwareLoader = new FirmwareLoader(activity, settings, profile, new DeviceConfig(profile.stb_model),
                store, null, null, null, null, null, null, null);
    }
}
