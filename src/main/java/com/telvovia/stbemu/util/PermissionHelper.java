/*
 * Asks for read access to external storage and interprets the answer. checkPermission starts the
 * request, and isGranted reads the grantResults array that the activity receives back.
 */
package com.telvovia.stbemu.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public final class PermissionHelper {

    /**
     * True when storage may be read. Otherwise the reason is shown and the permission requested;
     * the answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    public static boolean checkPermission(Activity activity, int requestCode, int reasonResId) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Already granted: no toast and no request.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The toast shows before the system dialog. checkPermission returns false at once, not
        // after the user answers.
        Toast.makeText(activity, reasonResId, Toast.LENGTH_LONG).show();
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public static boolean isGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Empty results, as when the request is interrupted, count as refused. Example: {0, -1}
        // gives false, and {0} gives true.
        return grantResults.length > 0;
    }
}
