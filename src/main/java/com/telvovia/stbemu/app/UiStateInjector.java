/*
 * Dagger members injector for UiState. create captures providers for firmware, settings, profile
 * and device config, and injectMembers assigns one freshly requested value to each field of a
 * non-null UiState.
 */
package com.telvovia.stbemu.app;

import com.telvovia.stbemu.core.model.DeviceConfig;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UiStateInjector implements MembersInjector<UiState> {

    private final Provider<BaseFirmware> firmwareProvider;
    private final Provider<AppSettings2> settingsProvider;
    private final Provider<ProfileEntity> profileProvider;
    private final Provider<DeviceConfig> deviceConfigProvider;

    /**
     * Private, so instances come only through create, which passes the four providers in this same
     * order.
     */
    private UiStateInjector(Provider<BaseFirmware> firmwareProvider,
            Provider<AppSettings2> settingsProvider, Provider<ProfileEntity> profileProvider,
            Provider<DeviceConfig> deviceConfigProvider) {
        this.firmwareProvider = firmwareProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.deviceConfigProvider = deviceConfigProvider;
    }

    @Override
    public final void injectMembers(UiState instance) {
        // A null target throws before any provider is queried, so no get call happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written one after another with no rollback: if a later provider throws, the
        // earlier fields already hold their new values.
        instance.firmware = firmwareProvider.get();
        instance.settings = settingsProvider.get();
        instance.profile = profileProvider.get();
        instance.deviceConfig = deviceConfigProvider.get();
    }

    public static MembersInjector<UiState> create(Provider<BaseFirmware> firmwareProvider,
            Provider<AppSettings2> settingsProvider, Provider<ProfileEntity> profileProvider,
            Provider<DeviceConfig> deviceConfigProvider) {
        return new UiStateInjector(firmwareProvider, settingsProvider, profileProvider, deviceConfigProvider);
    }
}
