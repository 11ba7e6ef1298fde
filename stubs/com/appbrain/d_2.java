// Stand-in for the AppBrain SDK (not on Maven Central) under the name the first commit uses (com.appbrain.d_2): shows no ads.
package com.appbrain;

import android.content.Context;

public final class d_2 {
    // init(Context)
    public static void a(Context context) {
    }
}
