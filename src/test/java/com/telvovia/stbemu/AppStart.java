/*
 * Robolectric test that launches the app's launcher activity and prints what is on screen. The
 * portal.url system property, when set, is saved into the active profile first. The launch
 * intent's class is then loaded by name, the activity is set up, the main looper is drained, and
 * the decor view's visible subtree is printed with two-space indents. ShadowLog sends the app's
 * log lines to standard output.
 */
package com.telvovia.stbemu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): starts the app's launcher activity on Robolectric, its host here,
 * and prints the visible view tree and the app's log. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Set before launch so that log lines from startup appear.
        ShadowLog.stream = System.out;
        String portalUrl = System.getProperty("portal.url", "");
        if (!portalUrl.isEmpty()) {
            // Saved to the store before the activity is built, so the launch sees the new URL.
            SettingsManager.getInstance().profile.portal_url = portalUrl;
            Injector.component.store.save(SettingsManager.getInstance().profile);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start, post-create and resume, and makes the window visible.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Runs the tasks posted during startup so that the printed tree includes their effects.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view hides its whole subtree, so its children are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids with a nonzero top byte come from resources. Generated ids, such as those from
        // View.generateViewId, have no entry name, and looking them up would throw.
        String id = view.getId() > 0 && view.getId() >>> 24 != 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Adds the text of a TextView, or the URL a WebView has loaded.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof WebView ? " " + ((WebView) view).getUrl() : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
