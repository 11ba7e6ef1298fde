// Stand-in for play-services-analytics' GoogleAnalytics (not on Maven Central) under the name the first commit uses (com.google.android.gms.a.e_2): records nothing.
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    // auto activity reports enabled
    public boolean c;

    // getInstance(Context)
    public static e_2 a(Context context) {
        return INSTANCE;
    }

    // reportActivityStart(Activity)
    public void a(Activity activity) {
    }

    // reportActivityStop
    public void b() {
    }
}
