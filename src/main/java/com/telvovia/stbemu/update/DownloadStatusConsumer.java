/*
 * Progress callback for the update download that shows each status's text in the progress dialog
 * and logs it.
 */
package com.telvovia.stbemu.update;

import android.app.ProgressDialog;

import com.telvovia.stbemu.player.api.ScheduleController;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class DownloadStatusConsumer implements Consumer {

    private final ProgressDialog dialog;

    /**
     * Each element must be a DownloadStatus; its toString, such as DownloadProgress's "Downloaded
     * X of Y", becomes the dialog message.
     */
    @Override
    public final void accept(Object s) {
        dialog.setMessage(((ScheduleController.DownloadStatus) s).toString());
        Timber.d("Download status: " + s, new Object[0]);
    }

    DownloadStatusConsumer(ProgressDialog progressDialog) {
        dialog = progressDialog;
    }
}
