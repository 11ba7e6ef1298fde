/*
 * Holds one ServiceConnection for the lifetime of this object, so the same instance can be passed
 * to both the bind call and the unbind call. Its callbacks only log the component name and keep no
 * reference to the binder.
 */
package com.telvovia.stbemu.network.upnp.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import timber.log.Timber;

/**
 * The connection to the UPnP service that the main screen binds.
 */
public final class UpnpServiceHelper {
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("UPnP service connected: %s", name);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("UPnP service disconnected: %s", name);
        }
    };

    public final ServiceConnection getServiceConnection() {
        return connection;
    }
}
