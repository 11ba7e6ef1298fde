// Stand-in for play-services-base's GoogleApiAvailability (not on Maven Central): services not available.
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {

    // ConnectionResult.SERVICE_MISSING
    private static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
