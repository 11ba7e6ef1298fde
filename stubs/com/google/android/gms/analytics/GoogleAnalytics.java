// Stand-in for play-services-analytics' GoogleAnalytics (not on Maven Central): records nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public boolean autoActivityReports;

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Empty in this stub, unlike the library, which reports the activity's start to its trackers.
     */
    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop() {
    }
}
