/*
 * Shared Consumer that disposes the Disposable passed to it and then logs that the service
 * stopped.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

final class ServiceStopAction implements Consumer {

    private static final ServiceStopAction INSTANCE = new ServiceStopAction();

    private ServiceStopAction() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    /**
     * The element must be a Disposable; dispose runs before the log line, so the message follows
     * the actual stop.
     */
    @Override
    public final void accept(Object s) {
        ((Disposable) s).dispose();
        Timber.d("Service stopped", new Object[0]);
    }
}
