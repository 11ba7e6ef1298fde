/*
 * Drives the drawer's "check for updates" action in a Robolectric MainActivity against a
 * MockWebServer whose replies each test queues in advance. Setup points the update server URL at
 * that server and answers the silent startup check with a 404. The check helper queues one reply,
 * clicks the drawer row and pumps the main looper until a new dialog or toast appears. Tests then
 * press dialog buttons and inspect the recorded requests, the stored DBUpdate and the toasts. Each
 * request the app makes takes the next queued reply, so a reply must be queued before the action
 * that triggers it.
 */
package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.settings.SettingsManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** "Check for updates" from the drawer against a local update server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    /**
     * One update with id 7, plus a news item linked to it by update_id 7. The tests expect "1.1.6"
     * and "Faster start" in the offer dialog and later look up id 7 in the store. Its url is
     * relative, and the download is then expected at "/stbemu.apk" on the same server.
     */
    private static final String LIST = "{\"updates\": [{\"id\": 7, \"version_id\": 10100600,"
            + " \"version_name\": \"1.1.6\", \"package_name\": \"com.telvovia.stb.emu.free\", \"url\": \"stbemu.apk\"}],"
            + " \"news\": [{\"id\": 1, \"update_id\": 7, \"lang\": \"en\", \"text\": \"Faster start\"}]}";

    /**
     * One server per test instance; the url() call in setup starts it and stopServer shuts it down
     * after each test.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void startMainScreen() throws InterruptedException {
        // Must be set before the activity is built, because the startup check already sends its
        // request to this address.
        SettingsManager.getUpdateSettings().update_server_url = server.url("/").toString();
        // Queued first so the startup check takes this 404, leaving the queue empty for the tests'
        // own replies.
        server.enqueue(new MockResponse().setResponseCode(404));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the silent check of the startup
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Clicks the drawer's "check for updates" row and waits for the answer on the main thread. */
    private Dialog check(MockResponse response) throws InterruptedException {
        // The latest dialog and the toast count are recorded so the loop below can tell when
        // something new appears.
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        server.enqueue(response);
        ListView drawer = activity.binding.drawerList;
        // The row view for position 4 is built straight from the adapter and clicked, so no layout
        // pass of the list is needed.
        drawer.getAdapter().getView(4, null, drawer).performClick();
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds in all, and idles the main
        // looper each round so results posted from the network thread are delivered. It stops as
        // soon as a new dialog or toast shows.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == before
                && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null when only a toast or nothing appeared, so a test expecting an offer gets a
        // null dialog.
        return ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The looper is idled after the click so that dismissing and any follow-up work posted to the
     * main thread finish before the asserts.
     */
    private void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newestUpdateOffersInstallHideAndClose() throws Exception {
        Dialog offer = check(new MockResponse().setBody(LIST));
        assertTrue(message(offer).contains("1.1.6"));
        assertTrue(message(offer).contains("Faster start"));
        // The negative button only closes the offer.
        click(offer, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(offer.isShowing());

        offer = check(new MockResponse().setBody(LIST));
        // Queued before the install click so the download request receives this body.
        server.enqueue(new MockResponse().setBody("apk"));
        click(offer, AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The two earlier checks' requests are still held by the server, so two takes drain them
        // and the third is the download.
        server.takeRequest(10, TimeUnit.SECONDS);
        server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/stbemu.apk", server.takeRequest(10, TimeUnit.SECONDS).getPath());

        offer = check(new MockResponse().setBody(LIST));
        // The neutral button marks update 7 as ignored in the store. The next check with the same
        // list then shows the no-updates toast instead of a dialog.
        click(offer, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(Injector.component.store.findById(DBUpdate.class, 7L).is_ignored);
        check(new MockResponse().setBody(LIST));
        assertEquals(activity.getString(R.string.app_update_no_updates_found), ShadowToast.getTextOfLatestToast());
    }

    /** A failed check falls back to the stored list: here the update stored by an earlier check. */
    @Test
    public void serverErrorFallsBackToStoredUpdates() throws Exception {
        // The first check stores the list. The 500 on the second check leads to an offer built
        // from that stored update.
        click(check(new MockResponse().setBody(LIST)), AlertDialog.BUTTON_NEGATIVE);

        Dialog offer = check(new MockResponse().setResponseCode(500));
        assertTrue(message(offer).contains("1.1.6"));
    }
}
