// Stand-in for play-services-base's GoogleApiAvailability (not on Maven Central) under the name the first commit uses (com.google.android.gms.common.b_2): services not available.
package com.google.android.gms.common;

import android.content.Context;

public final class b_2 {
    // ConnectionResult.SERVICE_MISSING
    private static final int SERVICE_MISSING = 1;

    private static final b_2 INSTANCE = new b_2();

    // getInstance()
    public static b_2 a() {
        return INSTANCE;
    }

    // isGooglePlayServicesAvailable(Context)
    public int a(Context context) {
        return SERVICE_MISSING;
    }
}
