/*
 * Dagger members injector for RemoteControlService: create wraps a Provider, and injectMembers
 * writes a freshly obtained PlayerComponent into the service's remoteControl field.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.player.api.PlayerComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlServiceMembersInjector implements MembersInjector<RemoteControlService> {

    private final Provider<PlayerComponent> remoteControlProvider;

    private RemoteControlServiceMembersInjector(Provider<PlayerComponent> remoteControlProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null provider fails later, in
        // injectMembers.
        assert remoteControlProvider != null;
        this.remoteControlProvider = remoteControlProvider;
    }

    @Override
    public final void injectMembers(RemoteControlService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls the provider on every injection, so whether instances share one component depends
        // on the provider's binding.
        instance.remoteControl = remoteControlProvider.get();
    }

    public static MembersInjector<RemoteControlService> create(Provider<PlayerComponent> remoteControlProvider) {
        return new RemoteControlServiceMembersInjector(remoteControlProvider);
    }
}
