/*
 * Injects a FirmwareRequest in two stages: a SessionHost injector sets the inherited fields, then
 * this class sets sourceProvider. The create factory takes the thirteen SessionHost providers plus
 * the source provider. It builds the supertype injector from the first thirteen through
 * SessionHostInjector.create and keeps only that injector and the source provider. No provider is
 * called until injectMembers runs. Each call of injectMembers asks every provider once more.
 */
package com.telvovia.stbemu.emulator.firmware.base;

import com.telvovia.stbemu.core.model.DeviceList;
import com.telvovia.stbemu.data.cache.provider.CacheProvider;
import com.telvovia.stbemu.data.source.ChannelSource;
import com.telvovia.stbemu.emulator.EmulatorSession;
import com.telvovia.stbemu.emulator.SessionHost;
import com.telvovia.stbemu.emulator.SessionHostInjector;
import com.telvovia.stbemu.player.api.PlayerLogger;
import com.telvovia.stbemu.player.api.SourceProvider;
import com.telvovia.stbemu.player.api.firmware.FirmwareFileSystem;
import com.telvovia.stbemu.player.api.service.ChannelService;
import com.telvovia.stbemu.player.api.service.DeviceService;
import com.telvovia.stbemu.player.api.service.FirmwareService;
import com.telvovia.stbemu.player.api.service.PortalService;
import com.telvovia.stbemu.player.api.service.StorageService;
import com.telvovia.stbemu.player.config.ProfileService;
import com.telvovia.stbemu.player.config.SettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the SessionHost fields through its injector, then the request's own source provider.
 */
public final class FirmwareRequestInjector implements MembersInjector<FirmwareRequest> {

    /**
     * This injector handles every field declared in SessionHost. It is typed on SessionHost, so it
     * accepts the request as a subclass instance.
     */
    private final MembersInjector<SessionHost> supertypeInjector;
    private final Provider<SourceProvider> sourceProviderProvider;

    private FirmwareRequestInjector(MembersInjector<SessionHost> supertypeInjector,
            Provider<SourceProvider> sourceProviderProvider) {
        this.supertypeInjector = supertypeInjector;
        this.sourceProviderProvider = sourceProviderProvider;
    }

    @Override
    public final void injectMembers(FirmwareRequest instance) {
        // The null check is repeated here so that a null request fails before the supertype
        // injector or any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are set first, then the request's own. If a SessionHost provider
        // throws, sourceProvider is left unset.
        supertypeInjector.injectMembers(instance);
        instance.sourceProvider = sourceProviderProvider.get();
    }

    /**
     * The first thirteen parameters go unchanged to SessionHostInjector.create, in the same order.
     * Only the last parameter is kept by this class directly.
     */
    public static MembersInjector<FirmwareRequest> create(
            Provider<FirmwareService> firmwareServiceProvider,
            Provider<DeviceService> deviceServiceProvider,
            Provider<ChannelService> channelServiceProvider,
            Provider<SettingsService> settingsServiceProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<PortalService> portalServiceProvider,
            Provider<EmulatorSession> sessionProvider,
            Provider<StorageService> storageServiceProvider,
            Provider<CacheProvider> cacheProviderProvider,
            Provider<PlayerLogger> loggerProvider,
            Provider<ChannelSource> channelSourceProvider,
            Provider<FirmwareFileSystem> fileSystemProvider,
            Provider<DeviceList> devicesProvider,
            Provider<SourceProvider> sourceProviderProvider) {
        return new FirmwareRequestInjector(SessionHostInjector.create(firmwareServiceProvider,
                deviceServiceProvider, channelServiceProvider, settingsServiceProvider,
                profileServiceProvider, portalServiceProvider, sessionProvider, storageServiceProvider,
                cacheProviderProvider, loggerProvider, channelSourceProvider, fileSystemProvider,
                devicesProvider), sourceProviderProvider);
    }
}
