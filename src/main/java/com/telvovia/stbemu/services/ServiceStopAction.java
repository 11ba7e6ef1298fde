package com.telvovia.stbemu.services;

import timber.log.Timber;

final class ServiceStopAction implements com.b.a.a.b_2 {

    private static final ServiceStopAction INSTANCE = new ServiceStopAction();

    private ServiceStopAction() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(Object s) {
        ((b.b.b.b_2) s).a();
        Timber.d("Service stopped", new Object[0]);
    }
}
