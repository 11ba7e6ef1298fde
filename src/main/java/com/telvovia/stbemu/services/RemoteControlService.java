/*
 * Player lifecycle hook that, on start or finish, disposes the Disposable held in
 * stopSubscription, if there is one; finish simply logs a restart and reuses start.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.player.api.PlayerComponent;
import com.telvovia.stbemu.player.api.PlayerLifecycle;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public final class RemoteControlService implements PlayerLifecycle {

    protected PlayerComponent remoteControl;

    private Optional<Disposable> stopSubscription = Optional.empty();

    /**
     * The injector fills remoteControl through RemoteControlServiceMembersInjector, so the field
     * is set once construction returns.
     */
    public RemoteControlService() {
        Injector.INSTANCE.inject(this);
    }

    @Override
    public final void finish() {
        Timber.d("Restart", new Object[0]);
        start();
    }

    /**
     * ServiceStopAction runs only when the Optional holds a Disposable; when it is empty, the call
     * only logs.
     */
    @Override
    public final void start() {
        Timber.d("Stopping remote control service if any...", new Object[0]);
        stopSubscription.ifPresent(ServiceStopAction.getInstance());
    }
}
