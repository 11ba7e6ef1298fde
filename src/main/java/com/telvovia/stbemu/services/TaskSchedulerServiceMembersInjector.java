/*
 * Dagger members injector for TaskSchedulerService: create wraps an EntityStore Provider, and
 * injectMembers assigns the provided store to the service's entityStore field.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.store.EntityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskSchedulerServiceMembersInjector implements MembersInjector<TaskSchedulerService> {

    private final Provider<EntityStore> dependency;

    private TaskSchedulerServiceMembersInjector(Provider<EntityStore> dependency) {
        // Only takes effect when assertions are enabled.
        assert dependency != null;
        this.dependency = dependency;
    }

    @Override
    public final void injectMembers(TaskSchedulerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new provider lookup on each call; a null instance is rejected above before this line
        // runs.
        instance.entityStore = dependency.get();
    }

    public static MembersInjector<TaskSchedulerService> create(Provider<EntityStore> dependency) {
        return new TaskSchedulerServiceMembersInjector(dependency);
    }
}
