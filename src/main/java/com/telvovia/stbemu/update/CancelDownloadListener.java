package com.telvovia.stbemu.update;

import android.content.DialogInterface;

/**
 * The progress dialog's Cancel button: disposes the download subscription.
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener {

    private final b.b.b.b_2 subscription;

    private CancelDownloadListener(b.b.b.b_2 subscription) {
        this.subscription = subscription;
    }

    static DialogInterface.OnClickListener create(b.b.b.b_2 subscription) {
        return new CancelDownloadListener(subscription);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        subscription.a();
    }
}
