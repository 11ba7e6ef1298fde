/*
 * Dagger members injector for UpdateRecommendationsService: create wraps an EntityStore Provider,
 * and injectMembers assigns the provided store to the service's component field.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.store.EntityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRecommendationsServiceMembersInjector implements MembersInjector<UpdateRecommendationsService> {

    private final Provider<EntityStore> dependency;

    private UpdateRecommendationsServiceMembersInjector(Provider<EntityStore> dependency) {
        // Only checked when assertions are enabled.
        assert dependency != null;
        this.dependency = dependency;
    }

    @Override
    public final void injectMembers(UpdateRecommendationsService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fetched again on every injection; the service's constructor triggers this through
        // Injector.
        instance.component = dependency.get();
    }

    public static MembersInjector<UpdateRecommendationsService> create(Provider<EntityStore> dependency) {
        return new UpdateRecommendationsServiceMembersInjector(dependency);
    }
}
