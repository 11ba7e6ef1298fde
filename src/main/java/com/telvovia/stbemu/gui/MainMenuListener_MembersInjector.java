package com.telvovia.stbemu.gui;

import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.device.info.StbInfo;
import com.telvovia.stbemu.app.modules.PlayerController;
import com.telvovia.stbemu.store.EntityStore;

/**
 * Fills MainMenuListener's injected fields, one provider per field.
 */
public final class MainMenuListener_MembersInjector implements a.a_2<MainMenuListener> {
  private final javax.a.a_2<SettingsManager> settingsProvider;

  private final javax.a.a_2<StbInfo> stbInfoProvider;

  private final javax.a.a_2<AppSettings2> databaseProvider;

  private final javax.a.a_2<EntityStore> playerSettingsProvider;

  private final javax.a.a_2<PlayerController> playerProvider;

  private MainMenuListener_MembersInjector(
      javax.a.a_2<SettingsManager> settingsProvider,
      javax.a.a_2<StbInfo> stbInfoProvider,
      javax.a.a_2<AppSettings2> databaseProvider,
      javax.a.a_2<EntityStore> playerSettingsProvider,
      javax.a.a_2<PlayerController> playerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // and fails later in a.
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
  public final void a(MainMenuListener instance) {
    // A null instance throws with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, so the listener gets whatever each provider
    // returns at that moment.
    instance.settingsManager = settingsProvider.a();
    instance.stbInfo = stbInfoProvider.a();
    instance.database = databaseProvider.a();
    instance.playerSettings = playerSettingsProvider.a();
    instance.player = playerProvider.a();
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static a.a_2<MainMenuListener> create(
      javax.a.a_2<SettingsManager> settingsProvider,
      javax.a.a_2<StbInfo> stbInfoProvider,
      javax.a.a_2<AppSettings2> databaseProvider,
      javax.a.a_2<EntityStore> playerSettingsProvider,
      javax.a.a_2<PlayerController> playerProvider) {
    return new MainMenuListener_MembersInjector(settingsProvider, stbInfoProvider, databaseProvider, playerSettingsProvider, playerProvider);
  }
}
