/*
 * Dagger MembersInjector that fills the five injectable fields of MainMenuListener from their
 * providers. create is the only way to build one, since the constructor is private. Each
 * injectMembers call invokes get once on every provider and assigns the result. The instance
 * therefore receives whatever each provider returns at that moment.
 */
package com.telvovia.stbemu.gui;

import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.device.info.StbInfo;
import com.telvovia.stbemu.app.modules.PlayerController;
import com.telvovia.stbemu.store.EntityStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainMenuListener_MembersInjector implements MembersInjector<MainMenuListener> {
  private final Provider<SettingsManager> settingsProvider;

  private final Provider<StbInfo> stbInfoProvider;

  private final Provider<AppSettings2> databaseProvider;

  private final Provider<EntityStore> playerSettingsProvider;

  private final Provider<PlayerController> playerProvider;

  private MainMenuListener_MembersInjector(
      Provider<SettingsManager> settingsProvider,
      Provider<StbInfo> stbInfoProvider,
      Provider<AppSettings2> databaseProvider,
      Provider<EntityStore> playerSettingsProvider,
      Provider<PlayerController> playerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // and fails later in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert stbInfoProvider != null;
    this.stbInfoProvider = stbInfoProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert playerSettingsProvider != null;
    this.playerSettingsProvider = playerSettingsProvider;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  @Override
  public final void injectMembers(MainMenuListener instance) {
    // A null target fails here with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order. If a provider throws, the fields before it stay assigned
    // and the rest keep their old values.
    instance.settingsManager = settingsProvider.get();
    instance.stbInfo = stbInfoProvider.get();
    instance.database = databaseProvider.get();
    instance.playerSettings = playerSettingsProvider.get();
    instance.player = playerProvider.get();
  }

  /**
   * Static factory, and the only public way to obtain this injector.
   */
  public static MembersInjector<MainMenuListener> create(
      Provider<SettingsManager> settingsProvider,
      Provider<StbInfo> stbInfoProvider,
      Provider<AppSettings2> databaseProvider,
      Provider<EntityStore> playerSettingsProvider,
      Provider<PlayerController> playerProvider) {
    return new MainMenuListener_MembersInjector(settingsProvider, stbInfoProvider, databaseProvider, playerSettingsProvider, playerProvider);
  }
}
