/*
 * Dagger members injector for AppEvent. create wraps one EntityStore provider. Each injectMembers
 * call first rejects a null target with NullPointerException, then asks the provider for a value
 * and assigns it to the event's store field.
 */
package com.telvovia.stbemu.app;

import com.telvovia.stbemu.store.EntityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEventInjector implements MembersInjector<AppEvent> {

    private final Provider<EntityStore> storeProvider;

    private AppEventInjector(Provider<EntityStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public final void injectMembers(AppEvent instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.store = storeProvider.get();
    }

    public static MembersInjector<AppEvent> create(Provider<EntityStore> storeProvider) {
        return new AppEventInjector(storeProvider);
    }
}
