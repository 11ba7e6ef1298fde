// Stand-in for play-services-cast's CastDevice (not on Maven Central): a device kept in a route's extras.
package com.google.android.gms.cast;

import android.os.Bundle;
import java.io.Serializable;

public class CastDevice implements Serializable {
    private static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    private final String deviceId;

    public CastDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        // Stored as Serializable here; the library's CastDevice is Parcelable and read with
        // getParcelable.
        return (CastDevice) extras.getSerializable(EXTRA_CAST_DEVICE);
    }

    public void putInBundle(Bundle bundle) {
        bundle.putSerializable(EXTRA_CAST_DEVICE, this);
    }

    public String getDeviceId() {
        return deviceId;
    }
}
