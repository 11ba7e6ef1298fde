/*
 * Completion action for the update download: it closes the progress dialog and starts the system
 * package installer on the downloaded APK file.
 */
package com.telvovia.stbemu.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import io.reactivex.functions.Action;
import java.io.File;
import timber.log.Timber;

final class DownloadFinishedAction implements Action {

    private final UpdateManager updateManager;
    private final ProgressDialog dialog;
    private final Context context;
    private final String apkPath;

    /**
     * Runs once, when the download stream completes, on the thread chosen by the subscriber in
     * UpdateManager.installUpdate.
     */
    @Override
    public final void run() {
        Timber.d("Download finished", new Object[0]);
        dialog.dismiss();

        Intent installIntent = new Intent("android.intent.action.VIEW");
        // Required because the activity is started from the application context, which is not an
        // Activity.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File file = new File(apkPath);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, "com.example.stb.emu.free.provider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        installIntent.setDataAndType(fileUri,  "application/vnd.android.package-archive");
        // addFlags keeps NEW_TASK set above and lets the installer read the content URI.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.getApplicationContext().startActivity(installIntent);
    }

    DownloadFinishedAction(UpdateManager updateManager, ProgressDialog progressDialog, Context context, String destination) {
        this.updateManager = updateManager;
        dialog = progressDialog;
        this.context = context;
        apkPath = destination;
    }
}
