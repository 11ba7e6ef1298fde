package com.telvovia.stbemu.component;

import android.app.Activity;

import com.b.a.d_2;
import com.b.a.e_2;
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

/**
 * Builds the firmware for a profile and, only when that succeeds, its file system and emulator
 * session; the other fields keep the constructor arguments.
 */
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
    vfsManager = (BaseFirmware) findFirmware(database);

    // When findFirmware returns null, fileSystem and session stay null, so readers of these fields
    // must handle that.
    if (vfsManager != null) {
      this.fileSystem = vfsManager.getFileSystem();
      // All three providers are registered under their scheme names, "smb", "file" and "tgz",
      // before createSession runs.
      vfsManager.addFileProvider(new FileProviderEntry("smb", new SmbFileProvider()));
      vfsManager.addFileProvider(new FileProviderEntry("file", new DefaultLocalFileProvider()));
      vfsManager.addFileProvider(new FileProviderEntry("tgz", new TarFileProvider()));
      this.session = vfsManager.createSession(activity);
    }
  }

  // Picks the helper for the profile's STB model and the firmware registered under the
  // profile's firmware key, falling back to the default firmware when none is found
  private static Firmware findFirmware(ProfileEntity profile) {
    FirmwareHelper firmwareHelper = e_2.a(FirmwareRegistry.getHelpers())
        .a((FirmwareHelper f) -> f.getStbModel().equals(profile.stb_model))
        .c()
        .c(FirmwareRegistry.getDefaultHelper());
    Timber.d("Firmware helper %s", firmwareHelper);
    d_2<FirmwareEntry> entry =
        e_2.a(firmwareHelper.getFirmwares())
            .a((Map.Entry<String, FirmwareEntry> e) -> e.getKey().equals(profile.firmware))
            .a((com.b.a.a.c_2<Map.Entry<String, FirmwareEntry>, FirmwareEntry>) Map.Entry::getValue)
            .c();
    try {
      Firmware firmware;
      if (entry.c()) {
        Timber.d("Using firmware %s", entry.b().getFirmwareClass());
        // getConstructor() finds only a public no-argument constructor; a class without one ends
        // in the NoSuchMethodException branch. ClassCastException is not in the catch list, so a
        // class that is not a Firmware throws out of this method and the loader's constructor.
        firmware = (Firmware) entry.b().getFirmwareClass().getConstructor().newInstance();
      } else {
        Timber.d("Using default firmware %s", DefaultFirmware.class);
        firmware = new DefaultFirmware();
      }
      // Runs for both the registered and the default firmware, so profile settings apply either
      // way.
      firmware.configure(new ProfileConfig(profile));
      return firmware;
    } catch (NoSuchMethodException e) {
      Timber.e(e);
      // entry is present here, because NoSuchMethodException can arise only from the
      // getConstructor call in the first branch.
      Timber.e("Have you declared a public constructor for class %s?", entry.b().getFirmwareClass().getName());
    } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NullPointerException e) {
      // Any other construction or configuration failure, a NullPointerException included, is
      // logged and the method returns null.
      Timber.e(e);
    }
    return null;
  }

  static DeviceList defaultDevices() {
    return DefaultDevices.create();
  }
}
