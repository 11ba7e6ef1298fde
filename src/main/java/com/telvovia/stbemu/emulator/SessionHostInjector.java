/*
 * Sets every injected field of a SessionHost from its own provider. The create factory takes one
 * Provider per field, in the order the fields are declared, and the private constructor only
 * stores them. No provider is asked for anything until injectMembers runs. That method calls each
 * provider's get once, in field order, and writes the result straight into the public field.
 * Injecting the same host twice calls every provider again, so a provider that builds a new object
 * on each get gives the host fresh instances. FirmwareRequestInjector reuses this class through
 * create to set the inherited part of a request.
 */
package com.telvovia.stbemu.emulator;

import com.telvovia.stbemu.core.model.DeviceList;
import com.telvovia.stbemu.data.cache.provider.CacheProvider;
import com.telvovia.stbemu.data.source.ChannelSource;
import com.telvovia.stbemu.player.api.PlayerLogger;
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

public final class SessionHostInjector implements MembersInjector<SessionHost> {

    /**
     * There is one provider per SessionHost field, named after that field. None is checked for
     * null, so a null provider fails only when injectMembers reaches it.
     */
    private final Provider<FirmwareService> firmwareServiceProvider;
    private final Provider<DeviceService> deviceServiceProvider;
    private final Provider<ChannelService> channelServiceProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<ProfileService> profileServiceProvider;
    private final Provider<PortalService> portalServiceProvider;
    private final Provider<EmulatorSession> sessionProvider;
    private final Provider<StorageService> storageServiceProvider;
    private final Provider<CacheProvider> cacheProviderProvider;
    private final Provider<PlayerLogger> loggerProvider;
    private final Provider<ChannelSource> channelSourceProvider;
    private final Provider<FirmwareFileSystem> fileSystemProvider;
    private final Provider<DeviceList> devicesProvider;

    /**
     * The constructor is private, so instances come only from create. The arguments are kept as
     * given, with no checks.
     */
    private SessionHostInjector(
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
            Provider<DeviceList> devicesProvider) {
        this.firmwareServiceProvider = firmwareServiceProvider;
        this.deviceServiceProvider = deviceServiceProvider;
        this.channelServiceProvider = channelServiceProvider;
        this.settingsServiceProvider = settingsServiceProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.portalServiceProvider = portalServiceProvider;
        this.sessionProvider = sessionProvider;
        this.storageServiceProvider = storageServiceProvider;
        this.cacheProviderProvider = cacheProviderProvider;
        this.loggerProvider = loggerProvider;
        this.channelSourceProvider = channelSourceProvider;
        this.fileSystemProvider = fileSystemProvider;
        this.devicesProvider = devicesProvider;
    }

    @Override
    public final void injectMembers(SessionHost instance) {
        // A null host is rejected before any provider is asked, so no provider's get runs for a
        // call that cannot succeed.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in declaration order. If a provider throws, the fields before it are
        // already set and the fields after it keep their old values.
        instance.firmwareService = firmwareServiceProvider.get();
        instance.deviceService = deviceServiceProvider.get();
        instance.channelService = channelServiceProvider.get();
        instance.settingsService = settingsServiceProvider.get();
        instance.profileService = profileServiceProvider.get();
        instance.portalService = portalServiceProvider.get();
        instance.session = sessionProvider.get();
        instance.storageService = storageServiceProvider.get();
        instance.cacheProvider = cacheProviderProvider.get();
        instance.logger = loggerProvider.get();
        instance.channelSource = channelSourceProvider.get();
        instance.fileSystem = fileSystemProvider.get();
        instance.devices = devicesProvider.get();
    }

    /**
     * Each call builds a new injector around the given providers and returns it as the
     * MembersInjector interface.
     */
    public static MembersInjector<SessionHost> create(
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
            Provider<DeviceList> devicesProvider) {
        return new SessionHostInjector(firmwareServiceProvider, deviceServiceProvider,
                channelServiceProvider, settingsServiceProvider, profileServiceProvider,
                portalServiceProvider, sessionProvider, storageServiceProvider, cacheProviderProvider,
                loggerProvider, channelSourceProvider, fileSystemProvider, devicesProvider);
    }
}
