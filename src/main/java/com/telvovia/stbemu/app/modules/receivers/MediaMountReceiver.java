/*
 * Broadcast receiver that only writes one debug log line per received intent, with the intent's
 * action and data URI. Which broadcasts arrive depends on how it is registered.
 */
package com.telvovia.stbemu.app.modules.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import timber.log.Timber;

/**
 * Told when storage media are mounted, scanned or removed; logs each event.
 */
public final class MediaMountReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.d("Media event %s: %s", intent.getAction(), intent.getData());
    }
}
