// Stand-in for the AppBrain SDK (not on Maven Central): shows no ads.
package com.appbrain;

import android.content.Context;

public final class AppBrain {

    public static void init(Context context) {
    }
}
