/*
 * Exercises the update manager against a local mock HTTP server. It covers fetching the update
 * list, downloading an APK with a progress dialog and handing it to the installer, computing the
 * next scheduled check, and choosing the language for update news. The store, manager and server
 * are instance fields, so each test gets new ones, and the server is shut down after every test.
 * Downloads finish off the main thread, so the download test sleeps and idles the main looper to
 * see what they post back.
 */
package com.telvovia.stbemu.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.telvovia.stbemu.app.modules.events.UpdateCheckEvent;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.database.UpdateSchedule;
import com.telvovia.stbemu.player.api.errors.UpdateDownloadException;
import com.telvovia.stbemu.services.AppUpdateService;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.store.EntityStore;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private final EntityStore store = new EntityStore(RuntimeEnvironment.getApplication());
    /**
     * Built with the global settings object. The tests edit that object in place, and the manager
     * sees the changes without being rebuilt.
     */
    private final UpdateManager manager =
            new UpdateManager(new AppUpdateService(), store, SettingsManager.getSettings());
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    @Test
    public void checkStoresTheListAndKeepsHiddenUpdatesHidden() throws Exception {
        String list = "{\"updates\": [{\"id\": 3, \"version_id\": 10100600, \"version_name\": \"1.1.6\","
                + " \"package_name\": \"com.telvovia.stb.emu.free\", \"url\": \"stbemu.apk\"}],"
                + " \"news\": [{\"id\": 1, \"update_id\": 3, \"lang\": \"en\", \"text\": \"Faster start\"}]}";
        // Enqueued twice because two checks reach the server; the third check runs after shutdown.
        server.enqueue(new MockResponse().setBody(list));
        server.enqueue(new MockResponse().setBody(list));
        // The manager builds the list URL under this base.
        SettingsManager.getUpdateSettings().update_server_url = server.url("/updates/").toString();

        manager.getEvents().test().assertValueCount(1).assertComplete()
                .assertValue(event -> event instanceof UpdateCheckEvent);
        // The path is the base plus an ABI-named JSON file, with the current version as a query
        // parameter.
        assertEquals("/updates/armeabi-v7a.json?version=10100502", server.takeRequest().getPath());
        DBUpdate update = store.findById(DBUpdate.class, 3);
        // The relative "stbemu.apk" is resolved against the list's base, so the stored url is
        // absolute.
        assertEquals(server.url("/updates/stbemu.apk").toString(), update.url);
        assertEquals(Boolean.FALSE, update.is_ignored);
        assertEquals("Faster start", store.findAll(DBUpdateNews.class).get(0).text);

        update.is_ignored = true;
        store.update(update);
        // A second check with the same list keeps the stored is_ignored flag set, so a refresh
        // does not unhide a hidden update.
        manager.getEvents().test().assertComplete();
        assertEquals(Boolean.TRUE, store.findById(DBUpdate.class, 3).is_ignored);

        server.shutdown();
        // With the server down, the events stream fails with an IOException.
        manager.getEvents().test().assertError(IOException.class);
    }

    @Test
    public void downloadShowsProgressThenStartsTheInstaller() throws Exception {
        // 16384 bytes sent 4096 at a time every 300 ms, so the transfer takes about a second and
        // the dialog is updated several times.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[16384]))
                .throttleBody(4096, 300, TimeUnit.MILLISECONDS));
        // The second download is cut off mid-body to drive the failure path.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[16384]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        DBUpdate update = new DBUpdate();
        update.url = server.url("/stbemu.apk").toString();
        store.save(update);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric keeps the public Download dir outside the external storage that FileProvider serves
        SettingsManager.getSettings().temp_dir_for_updates = Environment.getExternalStorageDirectory().getPath();
        // The temp APK path depends on temp_dir_for_updates, so it is read only after that setting
        // is changed.
        File apk = new File(manager.getTempApkPath());

        manager.installUpdate(activity, update.id);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        Intent install = null;
        // Up to 200 rounds of about 50 ms each, roughly ten seconds, waiting for the install
        // intent.
        for (int i = 0; i < 200 && install == null; i++) {
            idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is shared through the app's FileProvider authority with read permission
        // granted, so the installer can open it.
        assertEquals("com.example.stb.emu.free.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // 16384 bytes show as 16.0 KB in total, so the message counts 1024 bytes per KB.
        assertTrue(shadowOf(dialog).getMessage().toString().matches("Downloaded [0-9.]+ KB of 16.0 KB"));
        assertEquals(16384, apk.length());

        // a broken download leaves no file behind
        manager.installUpdate(activity, update.id);
        // A failed download is signalled by a toast, so the loop waits until one appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
        }
        assertFalse(apk.exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An empty temp directory makes installUpdate throw UpdateDownloadException at once, on
        // the calling thread.
        SettingsManager.getSettings().temp_dir_for_updates = "";
        try {
            manager.installUpdate(activity, update.id);
            fail();
        } catch (UpdateDownloadException expected) {
        }
    }

    /**
     * The sleep gives background threads time to post; idle then runs whatever they posted to the
     * main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextCheckIsTheNextListedDayAtTheSetTime() {
        UpdateSchedule schedule = SettingsManager.getUpdateSettings();
        // "2:5" must mean Monday and Thursday, as the loop below expects, so the days use
        // Calendar's numbering, where Sunday is 1.
        schedule.days_to_install = "2:5";
        schedule.time_to_install = "10:30";
        Calendar expected = Calendar.getInstance();
        long now = expected.getTimeInMillis();
        expected.set(Calendar.HOUR_OF_DAY, 10);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // Starts at today 10:30 and moves one day at a time until the time is after now and the
        // weekday is Monday or Thursday (&& binds tighter than ||). For example, on a Thursday at
        // 11:00 today's slot has passed, and Friday through Sunday are skipped, giving next Monday
        // at 10:30.
        while (expected.getTimeInMillis() <= now || expected.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY
                && expected.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
            expected.add(Calendar.DAY_OF_MONTH, 1);
        }

        long next = manager.getNow().getTimeInMillis();

        // The one-second tolerance covers the time between reading now here and inside the
        // manager.
        assertTrue(Math.abs(next - expected.getTimeInMillis()) < 1000);
        // getNow also stores the timestamp in the schedule row with id 1.
        assertEquals(next, store.findById(UpdateSchedule.class, 1).next_check_timestamp);
    }

    @Test
    public void updateLanguageFallsBackToEnglish() {
        SettingsManager.getSettings().app_language = "ru";
        // "ru" is kept and "de" falls back to "en". "default" takes the language of the default
        // Locale, which is why the Locale is set first.
        assertEquals("ru", UpdateManager.getUpdateLanguage());
        SettingsManager.getSettings().app_language = "de";
        assertEquals("en", UpdateManager.getUpdateLanguage());
        Locale.setDefault(new Locale("uk"));
        SettingsManager.getSettings().app_language = "default";
        assertEquals("uk", UpdateManager.getUpdateLanguage());
    }
}
