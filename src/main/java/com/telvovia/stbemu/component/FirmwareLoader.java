/*
 * Module object that keeps the dependencies passed to it and, while being constructed, builds the
 * firmware that matches the stored profile. The constructor stores every argument, then calls
 * findFirmware. That method picks a helper by STB model and a firmware entry by key, instantiates
 * the entry by reflection and configures it from the profile. When a firmware results, three
 * virtual file system providers are registered on it and an emulator session is created for the
 * activity. Otherwise vfsManager, fileSystem and session stay null.
 */
package com.telvovia.stbemu.component;

import android.app.Activity;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovia.stbemu.core.DefaultDevices;
import com.telvovia.stbemu.core.model.DeviceConfig;
import com.telvovia.stbemu.core.model.DeviceList;
import com.telvovia.stbemu.data.cache.provider.CacheProvider;
import com.telvovia.stbemu.data.source.ChannelSource;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.emulator.EmulatorSession;
import com.telvovia.stbemu.emulator.FileProviderEntry;
import com.telvovia.stbemu.emulator.firmware.FirmwareRegistry;
import com.telvovia.stbemu.emulator.firmware.base.config.ProfileConfig;
import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;
import com.telvovia.stbemu.emulator.firmware.impl.standard.DefaultFirmware;
import com.telvovia.stbemu.helper.common.AppHelper;
import com.telvovia.stbemu.player.api.PlayerLogger;
import com.telvovia.stbemu.player.api.PlayerSettings;
import com.telvovia.stbemu.player.api.SourceProvider;
import com.telvovia.stbemu.player.api.firmware.Firmware;
import com.telvovia.stbemu.player.api.firmware.FirmwareEntry;
import com.telvovia.stbemu.player.api.firmware.FirmwareFileSystem;
import com.telvovia.stbemu.player.api.firmware.FirmwareHelper;
import com.telvovia.stbemu.player.api.service.StorageService;
import com.telvovia.stbemu.store.EntityStore;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.commons.vfs2.provider.local.DefaultLocalFileProvider;
import org.apache.commons.vfs2.provider.smb.SmbFileProvider;
import org.apache.commons.vfs2.provider.tar.TarFileProvider;
import timber.log.Timber;

public class FirmwareLoader {
  private Activity activity;
  AppSettings2 profile;
  ProfileEntity database;
  DeviceConfig deviceConfig;
  EntityStore firmwareSource;
  ChannelSource channelSource;
  private PlayerSettings settings;
  SourceProvider portal;

  final AppHelper helper;
  final StorageService firmwareFactory;
  final CacheProvider cacheProvider;
  final PlayerLogger logger;

  /**
   * Null when findFirmware failed, and fileSystem and session are only set when this is non-null,
   * so code reading any of the three must allow null.
   */
  BaseFirmware vfsManager;
  FirmwareFileSystem fileSystem;
  EmulatorSession session;

  public FirmwareLoader(
      Activity activity,
      AppSettings2 profile,
      ProfileEntity database,
      DeviceConfig deviceConfig,
      EntityStore firmwareSource,
      ChannelSource channelSource,
      PlayerSettings settings,
      SourceProvider portal,
      AppHelper helper,
      StorageService firmwareFactory,
      CacheProvider cacheProvider,
      PlayerLogger logger) {
    this.activity = activity;
    this.profile = profile;
    this.database = database;
    this.deviceConfig = deviceConfig;
    this.firmwareSource = firmwareSource;
    this.channelSource = channelSource;
    this.settings = settings;
    this.portal = portal;

    this.helper = helper;
    this.firmwareFactory = firmwareFactory;
    this.cacheProvider = cacheProvider;
    this.logger = logger;

    Timber.d("Trying to get a firmware for profile");
    // findFirmware returns null only after catching a construction or configuration failure; an
    // unknown model or firmware key still yields a firmware through the defaults.
    vfsManager = (BaseFirmware) findFirmware(database);

    if (vfsManager != null) {
      this.fileSystem = vfsManager.getFileSystem();
      // Maps the smb, file and tgz schemes to the Commons VFS SMB, local and tar providers before
      // the session is created.
      vfsManager.addFileProvider(new FileProviderEntry("smb", new SmbFileProvider()));
      vfsManager.addFileProvider(new FileProviderEntry("file", new DefaultLocalFileProvider()));
      vfsManager.addFileProvider(new FileProviderEntry("tgz", new TarFileProvider()));
      this.session = vfsManager.createSession(activity);
    }
  }

  // Picks the helper for the profile's STB model and the firmware registered under the
  // profile's firmware key, falling back to the default firmware when none is found
  private static Firmware findFirmware(ProfileEntity profile) {
    // The first helper whose model equals profile.stb_model wins; when no registered helper
    // reports that model, the registry's default helper is used instead.
    FirmwareHelper firmwareHelper = Stream.of(FirmwareRegistry.getHelpers())
        .filter(f -> f.getStbModel().equals(profile.stb_model))
        .findFirst()
        .orElse(FirmwareRegistry.getDefaultHelper());
    Timber.d("Firmware helper %s", firmwareHelper);
    // Looks the firmware key up only among the chosen helper's entries, so a key registered under
    // another model's helper is not found and falls through to DefaultFirmware.
    Optional<FirmwareEntry> entry =
        Stream.of(firmwareHelper.getFirmwares())
            .filter(e -> e.getKey().equals(profile.firmware))
            .map(Map.Entry::getValue)
            .findFirst();
    try {
      Firmware firmware;
      if (entry.isPresent()) {
        Timber.d("Using firmware %s", entry.get().getFirmwareClass());
        // getConstructor finds only a public no-argument constructor, so a firmware class without
        // one ends in the NoSuchMethodException branch below.
        firmware = (Firmware) entry.get().getFirmwareClass().getConstructor().newInstance();
      } else {
        Timber.d("Using default firmware %s", DefaultFirmware.class);
        firmware = new DefaultFirmware();
      }
      // The reflected firmware and the default one are both configured from the same profile
      // before being returned.
      firmware.configure(new ProfileConfig(profile));
      return firmware;
    } catch (NoSuchMethodException e) {
      Timber.e(e);
      // entry.get() is present here, since getConstructor is only reached in the present branch.
      Timber.e("Have you declared a public constructor for class %s?", entry.get().getFirmwareClass().getName());
    } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NullPointerException e) {
      Timber.e(e);
    }
    return null;
  }

  /**
   * Static source of the built-in device list, independent of any instance state.
   */
  static DeviceList defaultDevices() {
    return DefaultDevices.create();
  }
}
