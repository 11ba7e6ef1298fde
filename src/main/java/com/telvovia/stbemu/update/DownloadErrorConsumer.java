/*
 * Error handler for the update download. It logs the throwable, removes whatever was written at
 * the destination path, closes the progress dialog and shows a long toast, in that order.
 */
package com.telvovia.stbemu.update;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.telvovia.stb.emu.anka.R;

import io.reactivex.functions.Consumer;
import java.io.File;
import timber.log.Timber;

/**
 * A failed download: deletes the partial file, closes the progress dialog and tells the user.
 */
final class DownloadErrorConsumer implements Consumer {

    private final String destination;
    private final ProgressDialog dialog;

    DownloadErrorConsumer(String destination, ProgressDialog progressDialog) {
        this.destination = destination;
        dialog = progressDialog;
    }

    @Override
    public final void accept(Object error) {
        Timber.e((Throwable) error);
        // delete returns false when nothing was written yet, so the log line appears only when a
        // partial file really existed.
        if (new File(destination).delete()) {
            Timber.d("Partial update file deleted", new Object[0]);
        }
        dialog.dismiss();
        // Uses the dialog's context because the consumer keeps no other. The toast still shows
        // after the dismiss above.
        Toast.makeText(dialog.getContext(), R.string.update_download_failed, Toast.LENGTH_LONG).show();
    }
}
