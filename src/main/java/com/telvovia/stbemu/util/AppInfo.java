/*
 * Holds the Application context and one SharedPreferences editor for the app_info file. Values put
 * through it stay pending until commit writes them.
 */
package com.telvovia.stbemu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvovia.stbemu.App;

/**
 * The app's context and the small values kept between runs, such as the last portal URL.
 */
public final class AppInfo {
    private static AppInfo instance;

    public final Context context;
    private final SharedPreferences.Editor editor;

    private AppInfo(Context context) {
        this.context = context;
        editor = context.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit();
    }

    /** One per Application: a new Application (as in tests) gets its own. */
    public static synchronized AppInfo getInstance() {
        // Compares by identity with App.getInstance(). For a new Application the old editor and
        // any uncommitted puts are dropped.
        if (instance == null || instance.context != App.getInstance()) {
            instance = new AppInfo(App.getInstance());
        }
        return instance;
    }

    /** Stored by the next commit(). */
    public static void setLastUrl(String url) {
        getInstance().editor.putString("last_url", url);
    }

    public final void commit() {
        // commit writes synchronously on the calling thread and returns whether it succeeded, and
        // that result is ignored here.
        editor.commit();
    }
}
