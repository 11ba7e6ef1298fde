/*
 * Holds the session and the services a firmware works with, as public fields that
 * SessionHostInjector fills in one injectMembers call. Until that call every field is null.
 * FirmwareRequest extends this class and adds a source provider. Its injector runs this class's
 * injector first, so the inherited fields are set exactly as they would be for a plain host.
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

import javax.inject.Inject;

/**
 * Hosts the emulator session: the component injects the session and its services here.
 */
public class SessionHost {
    @Inject public FirmwareService firmwareService;
    @Inject public DeviceService deviceService;
    @Inject public ChannelService channelService;
    @Inject public SettingsService settingsService;
    @Inject public ProfileService profileService;
    @Inject public PortalService portalService;
    /**
     * This is the session object itself. The service fields above may hold the same instance,
     * because EmulatorSession implements each of those interfaces, but that depends on which
     * providers the injector was given.
     */
    @Inject public EmulatorSession session;
    @Inject public StorageService storageService;
    @Inject public CacheProvider cacheProvider;
    @Inject public PlayerLogger logger;
    @Inject public ChannelSource channelSource;
    @Inject public FirmwareFileSystem fileSystem;
    @Inject public DeviceList devices;
}
