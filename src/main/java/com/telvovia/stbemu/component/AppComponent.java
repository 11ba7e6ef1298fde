/*
 * Wires a fixed object graph by hand. The constructor turns the module held in a Builder into one
 * Provider per dependency. It then combines those providers into four MembersInjector objects, one
 * each for SessionHost, UiState, FirmwareRequest and AppEvent. To build the component, get a
 * Builder from builder(), set its activityContext field, and pass it to the public constructor.
 * The set methods then fill the fields of an instance created elsewhere. SessionHost and
 * FirmwareRequest draw on the same thirteen provider objects, and FirmwareRequest also gets the
 * SourceProvider one.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.app.AppEvent;
import com.telvovia.stbemu.app.AppEventInjector;
import com.telvovia.stbemu.app.UiState;
import com.telvovia.stbemu.app.UiStateInjector;
import com.telvovia.stbemu.core.model.DeviceConfig;
import com.telvovia.stbemu.core.model.DeviceList;
import com.telvovia.stbemu.data.cache.provider.CacheProvider;
import com.telvovia.stbemu.data.source.ChannelSource;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.emulator.EmulatorSession;
import com.telvovia.stbemu.emulator.SessionHost;
import com.telvovia.stbemu.emulator.SessionHostInjector;
import com.telvovia.stbemu.emulator.firmware.base.FirmwareRequest;
import com.telvovia.stbemu.emulator.firmware.base.FirmwareRequestInjector;
import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;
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
import com.telvovia.stbemu.store.EntityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppComponent implements ComponentApi {
  private Provider<FirmwareService> firmwareHolder;
  private Provider<DeviceService> deviceHolder;
  private Provider<ChannelService> channelHolder;
  private Provider<SettingsService> settingsHolder;
  private Provider<ProfileService> profileHolder;
  private Provider<PortalService> portalHolder;
  private Provider<EmulatorSession> networkHolder;
  private Provider<StorageService> storageHolder;
  private Provider<CacheProvider> cacheHolder;
  private Provider<PlayerLogger> playerHolder;
  private Provider<ChannelSource> epgHolder;
  private Provider<FirmwareFileSystem> logHolder;
  private Provider<DeviceList> dialogHolder;
  private MembersInjector<SessionHost> sessionHolder;
  private Provider<BaseFirmware> streamHolder;
  private Provider<AppSettings2> favoritesHolder;
  private Provider<ProfileEntity> historyHolder;
  private Provider<DeviceConfig> mediaHolder;
  private MembersInjector<UiState> uiHolder;
  private Provider<SourceProvider> parserHolder;
  private MembersInjector<FirmwareRequest> requestHolder;
  private Provider<EntityStore> httpHolder;
  private MembersInjector<AppEvent> eventHolder;

  /**
   * Public entry point for construction; the byte argument is never read and only selects this
   * overload, so any value such as (byte) 0 works.
   */
  public AppComponent(Builder builder, byte ignored) {
    this(builder);
  }

  private AppComponent(Builder builder) {
    // The assert only runs when assertions are enabled; otherwise a null builder fails with a
    // NullPointerException on the first builder.activityContext read below.
    assert builder != null;
    // Every factory receives the same activityContext module, so all providers draw from one
    // FirmwareLoader; if activityContext was never set, each factory receives null.
    this.firmwareHolder = ProvideFirmwareServiceFactory.create(builder.activityContext);
    this.deviceHolder = ProvideDeviceServiceFactory.create(builder.activityContext);
    this.channelHolder = ProvideChannelServiceFactory.create(builder.activityContext);
    this.settingsHolder = ProvideSettingsServiceFactory.create(builder.activityContext);
    this.profileHolder = ProvideProfileServiceFactory.create(builder.activityContext);
    this.portalHolder = ProvidePortalServiceFactory.create(builder.activityContext);
    this.networkHolder = ProvideEmulatorSessionFactory.create(builder.activityContext);
    this.storageHolder = ProvideStorageServiceFactory.create(builder.activityContext);
    this.cacheHolder = ProvideCacheProviderFactory.create(builder.activityContext);
    this.playerHolder = ProvidePlayerLoggerFactory.create(builder.activityContext);
    this.epgHolder = ProvideChannelSourceFactory.create(builder.activityContext);
    this.logHolder = ProvideFirmwareFileSystemFactory.create(builder.activityContext);
    this.dialogHolder = ProvideDeviceListFactory.create(builder.activityContext);
    // Created only after its thirteen providers are assigned, because the field values are read at
    // this moment; moving this above any of those assignments would pass null for that provider.
    this.sessionHolder =
        SessionHostInjector.create(
            firmwareHolder,
            deviceHolder,
            channelHolder,
            settingsHolder,
            profileHolder,
            portalHolder,
            networkHolder,
            storageHolder,
            cacheHolder,
            playerHolder,
            epgHolder,
            logHolder,
            dialogHolder);
    this.streamHolder = ProvideBaseFirmwareFactory.create(builder.activityContext);
    this.favoritesHolder = ProvideAppSettingsFactory.create(builder.activityContext);
    this.historyHolder = ProvideProfileEntityFactory.create(builder.activityContext);
    this.mediaHolder = ProvideDeviceConfigFactory.create(builder.activityContext);
    // Uses only the four providers created just above, none of which sessionHolder uses.
    this.uiHolder =
        UiStateInjector.create(streamHolder, favoritesHolder, historyHolder, mediaHolder);
    this.parserHolder = ProvideSourceProviderFactory.create(builder.activityContext);
    // Takes the same provider objects as sessionHolder in the same order, plus parserHolder as the
    // fourteenth, which is why parserHolder has to be assigned before this call.
    this.requestHolder =
        FirmwareRequestInjector.create(
            firmwareHolder,
            deviceHolder,
            channelHolder,
            settingsHolder,
            profileHolder,
            portalHolder,
            networkHolder,
            storageHolder,
            cacheHolder,
            playerHolder,
            epgHolder,
            logHolder,
            dialogHolder,
            parserHolder);
    this.httpHolder = ProvideEntityStoreFactory.create(builder.activityContext);
    this.eventHolder =
        AppEventInjector.create(httpHolder);
  }

  /**
   * Returns an empty Builder; its activityContext stays null until the caller assigns it.
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  @Override
  public final void setSession(SessionHost session) {
    // Fills the given session's members from the thirteen shared providers; the caller's instance
    // is changed in place rather than replaced.
    sessionHolder.injectMembers(session);
  }

  @Override
  public final void setUiState(UiState uiState) {
    uiHolder.injectMembers(uiState);
  }

  @Override
  public final void setRequest(FirmwareRequest request) {
    // Same as setSession for a FirmwareRequest, with the SourceProvider added.
    requestHolder.injectMembers(request);
  }

  @Override
  public final void setEvent(AppEvent event) {
    eventHolder.injectMembers(event);
  }

  public static final class Builder {
    // Module that all providers of this component are created from
    public FirmwareLoader activityContext;

    /**
     * Package-level constructor reached through builder(); the byte is not read and only picks
     * this overload over the private one.
     */
    Builder(byte ignored) {
      this();
    }

    private Builder() {
    }
  }
}
