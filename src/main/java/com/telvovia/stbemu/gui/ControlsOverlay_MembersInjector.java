/*
 * Sets a ControlsOverlay's settings field from the single AppSettings2 provider it was created
 * with. Injector.inject(ControlsOverlay) builds one of these with a provider that returns
 * settingsManager.settings and uses it at once.
 */
package com.telvovia.stbemu.gui;

import com.telvovia.stbemu.database.AppSettings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlsOverlay_MembersInjector implements MembersInjector<ControlsOverlay> {

    private final Provider<AppSettings2> settingsProvider;

    private ControlsOverlay_MembersInjector(Provider<AppSettings2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final void injectMembers(ControlsOverlay instance) {
        // A null overlay is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = settingsProvider.get();
    }

    public static MembersInjector<ControlsOverlay> create(Provider<AppSettings2> settingsProvider) {
        return new ControlsOverlay_MembersInjector(settingsProvider);
    }
}
