/*
 * Ties a download subscription to a dialog button. A click disposes the subscription, whichever
 * button index arrives.
 */
package com.telvovia.stbemu.update;

import android.content.DialogInterface;
import io.reactivex.disposables.Disposable;

/**
 * The progress dialog's Cancel button: disposes the download subscription.
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener {

    private final Disposable subscription;

    private CancelDownloadListener(Disposable subscription) {
        this.subscription = subscription;
    }

    static DialogInterface.OnClickListener create(Disposable subscription) {
        return new CancelDownloadListener(subscription);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored. In RxJava, disposing an already disposed subscription has no further
        // effect.
        subscription.dispose();
    }
}
