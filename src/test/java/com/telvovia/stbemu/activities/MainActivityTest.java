/*
 * Robolectric tests that drive MainActivity through its lifecycle with the active profile's portal
 * URL preset. They check the loaded URL, dialogs, started activities and services, controls
 * visibility, pause and resume, profile switching, keys sent to the portal WebView, cast routes
 * and intercepted portal traffic. start saves the URL, builds the activity, drains the main looper
 * and hooks the portal WebView so that keys sent to it land in portalKeys. Most checks read state
 * through PortalView.getInstance, SettingsManager and reflection on private fields, so they rely
 * on those singletons following the latest activity.
 */
package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.media.MediaRouter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewProvider;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.gui.ControlsOverlay;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.player.IjkPlayer;
import com.telvovia.stbemu.player.core.Player;
import com.telvovia.stbemu.portal.PortalView;
import com.telvovia.stbemu.portal.injection.DaggerPortalComponent;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.services.UpdateRecommendationsService;
import com.telvovia.stbemu.settings.SettingsManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A player whose position and duration the pause test sets. */
    public static final class FixedPlayer extends Player {
        /**
         * Set by pause and resume so that the test can see whether the player was told.
         */
        boolean paused;
        boolean resumed;

        @Override
        public long getPosition() {
            // The pause test expects a resume time of 55000, which is 5000 ms less than this
            // position.
            return 60000L;
        }

        @Override
        public long getDuration() {
            return 120000L;
        }

        @Override
        public void pause() {
            paused = true;
        }

        @Override
        public void resume() {
            resumed = true;
        }
    }

    /**
     * Replaced on each start by the list bound to the new portal WebView. It stays empty when no
     * portal view exists.
     */
    private List<Integer> portalKeys = new ArrayList<>();

    /** Records the keys the WebView is given: Robolectric's WebView provider drops them. */
    public static List<Integer> recordKeys(WebView webView) {
        List<Integer> keys = new ArrayList<>();
        // WebView's private provider, which the proxies below wrap.
        Object provider = ReflectionHelpers.getField(webView, "mProvider");
        Object views = ((WebViewProvider) provider).getViewDelegate();
        // The delegate proxy notes the key code of every ACTION_DOWN key event and then forwards
        // the call, so a key's up event is not recorded a second time.
        Object delegate = Proxy.newProxyInstance(WebView.class.getClassLoader(),
                new Class<?>[]{WebViewProvider.ViewDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("dispatchKeyEvent")
                            && ((KeyEvent) args[0]).getAction() == KeyEvent.ACTION_DOWN) {
                        keys.add(((KeyEvent) args[0]).getKeyCode());
                    }
                    // Every call, recorded or not, goes to the original delegate, and its result
                    // is returned.
                    return method.invoke(views, args);
                });
        // Swaps in a provider proxy that returns the recording delegate from getViewDelegate and
        // forwards every other call.
        ReflectionHelpers.setField(webView, "mProvider", Proxy.newProxyInstance(WebView.class.getClassLoader(),
                new Class<?>[]{WebViewProvider.class}, (proxy, method, args) ->
                        method.getName().equals("getViewDelegate") ? delegate : method.invoke(provider, args)));
        // A live list: keys dispatched later still appear in it.
        return keys;
    }

    private static ProfileEntity profile() {
        return SettingsManager.getInstance().profile;
    }

    private ActivityController<MainActivity> start(String portalUrl, Intent intent) {
        // Written to the store before the build so that MainActivity loads this URL.
        profile().portal_url = portalUrl;
        Injector.component.store.save(profile());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the tasks posted during setup before the portal view is looked up.
        idle();
        if (PortalView.getInstance() != null) {
            portalKeys = recordKeys(PortalView.getInstance().webView);
        }
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loadedUrl() {
        return shadowOf(PortalView.getInstance().webView).getLastLoadedUrl();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The first EditText in the view tree, as a dialog holds it. */
    public static EditText editText(View view) {
        // Depth-first search. Returns null when the tree has no EditText.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void startsWithFreshDatabase() throws Exception {
        // The database is fresh, so the settings row starts with firstStart true from
        // SettingsManager's defaults.
        MainActivity activity = start("http://localhost/portal/", null).get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstStartDialogActivity.class.getName(), next.getComponent().getClassName());
        // Expected to be cleared once the first-start activity has been launched.
        assertFalse(SettingsManager.getSettings().firstStart);
        assertEquals(5, activity.binding.drawerList.getAdapter().getCount());
        assertEquals(0, activity.controlsMode);
        assertSame(activity.screenButtonsFragment, ControlsOverlay.getInstance().controller);
        assertEquals("http://localhost/portal/", loadedUrl());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        // Passes in a copy of the current configuration, which the test expects to be set to
        // landscape afterwards.
        activity.onConfigurationChanged(config);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, config.orientation);

        // the background startup starts the recommendations and the task scheduler
        List<String> expected = Arrays.asList(UpdateRecommendationsService.class.getName(),
                TaskSchedulerService.class.getName());
        List<String> services = new ArrayList<>();
        // Polls up to 100 times at 50 ms, five seconds in all, because the services start from
        // background work. Each getNextStartedService call removes one entry from the queue.
        for (int i = 0; i < 100 && !services.containsAll(expected); i++) {
            Thread.sleep(50);
            Intent service = shadowOf(activity.getApplication()).getNextStartedService();
            if (service != null) {
                services.add(service.getComponent().getClassName());
            }
        }
        // The message lists the services seen, in case one is missing.
        assertTrue(services.toString(), services.containsAll(expected));
    }

    @Test
    public void loadPortalOpensUrlAndActivatesPlayer() throws Exception {
        // The leading and trailing spaces are expected to be trimmed before loading.
        MainActivity activity = start("  http://localhost/stalker_portal/c/  ", null).get();

        assertEquals("http://localhost/stalker_portal/c/", loadedUrl());
        assertSame(activity.binding.content.playerContainer, PortalView.getInstance().webView.getParent());
        assertTrue(activity.playerManager.getCurrentPlayer() instanceof IjkPlayer);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_surface).getVisibility());
        // last_url in app_info is where AppInfo.setLastUrl stores the URL once committed.
        assertEquals("http://localhost/stalker_portal/c/", activity.getSharedPreferences("app_info",
                Context.MODE_PRIVATE).getString("last_url", null));
        // the portal component built the profile's emulated box: firmware and session
        DaggerPortalComponent portal = (DaggerPortalComponent) field(activity.playerController, "portalComponent");
        assertNotNull(field(portal.firmwareLoader(), "session"));
    }

    @Test
    public void mainScreenStartsAgainInTheSameProcess() {
        // Full teardown of the first activity before a second start in the same process. The
        // singletons must then follow the new activity.
        start("http://localhost/portal/", null).pause().stop().destroy();
        MainActivity again = start("http://localhost/again/", null).get();
        assertSame(again.screenButtonsFragment, ControlsOverlay.getInstance().controller);
        assertEquals("http://localhost/again/", loadedUrl());
    }

    @Test
    public void loadPortalErrorPaths() {
        // skip_reload=1 stops before the portal is loaded
        Intent skip = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("skip_reload", "1");
        MainActivity skipped = start("http://localhost/skipped/", skip).get();
        // Only one child is expected in the player container when loading is skipped.
        assertEquals(1, skipped.binding.content.playerContainer.getChildCount());

        // a malformed URL opens the edit dialog; OK saves the new URL and loads it
        MainActivity activity = start("http://local host/", null).get();
        EditText edit = editText(dialog().getWindow().getDecorView());
        assertEquals("http://local host/", edit.getText().toString());
        edit.setText("http://localhost/fixed/");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://localhost/fixed/", loadedUrl());
        // The new URL is checked in the store, not only in memory.
        assertEquals("http://localhost/fixed/",
                Injector.component.store.findById(ProfileEntity.class, profile().id).portal_url);

        // a file URL asks for storage permission; refused, it shows the error dialog
        profile().portal_url = "/sdcard/portal/index.html";
        activity.reload();
        // Request code 2 with a single -1 result, which PermissionHelper.isGranted counts as
        // refused.
        activity.onRequestPermissionsResult(2, new String[0], new int[]{-1});
        idle();
        assertEquals(activity.getString(R.string.cannot_load_local_file_permission_denied),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // The refused file URL leaves the previous portal loaded.
        assertEquals("http://localhost/fixed/", loadedUrl());
    }

    private static MotionEvent touch(int toolType, int buttonState) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = toolType;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // A single pointer at x 0, y 500. toolType and buttonState tell a finger touch from a
        // mouse click.
        coords.y = 500f;
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, buttonState, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void controlsShowOnTouchAndHideAfterTimeout() throws Exception {
        // Set on the in-memory settings before start, so the activity uses a 1000 ms timeout.
        SettingsManager.getSettings().controls_display_timeout = 1000;
        MainActivity activity = start("http://localhost/portal/", null).get();
        View controls = activity.screenButtonsFragment.getView();

        // Waits twice the timeout, then runs the pending main-looper tasks so that the hide takes
        // effect.
        Thread.sleep(2000);
        idle();
        assertEquals(View.GONE, controls.getVisibility());

        // A finger touch brings the controls back.
        activity.dispatchTouchEvent(touch(MotionEvent.TOOL_TYPE_FINGER, 0));
        idle();
        assertEquals(View.VISIBLE, controls.getVisibility());

        Thread.sleep(2000);
        idle();
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(ControlsOverlay.getInstance().controlsVisible);

        // a primary mouse click is sent to the portal as ENTER
        activity.dispatchTouchEvent(touch(MotionEvent.TOOL_TYPE_MOUSE, MotionEvent.BUTTON_PRIMARY));
        // Index 0 means this click produced the first key the portal got since start.
        assertEquals(KeyEvent.KEYCODE_ENTER, (int) portalKeys.get(0));
    }

    @Test
    public void pauseKeepsResumePointAndResumePlays() {
        // Turned on so that pausing the activity reaches the player.
        SettingsManager.getSettings().pause_media_in_background = true;
        ActivityController<MainActivity> controller = start("http://localhost/portal/", null);
        MainActivity activity = controller.get();
        // Registers FixedPlayer under the key "fixed" and selects it in place of the profile's
        // player.
        activity.playerManager.registerPlayer("fixed", R.string.ijk_player_name, FixedPlayer.class);
        FixedPlayer player = (FixedPlayer) activity.playerManager.selectPlayer("fixed");

        controller.pause();
        assertTrue(player.paused);
        // 60000 position minus 5000 gives the expected 55000.
        assertEquals(55000L, profile().video_resume_time);
        assertTrue(shadowOf(PortalView.getInstance().webView).wasOnPauseCalled());

        controller.resume();
        assertTrue(player.resumed);
        assertTrue(shadowOf(PortalView.getInstance().webView).wasOnResumeCalled());
    }

    @Test
    public void profileIdExtraSwitchesProfile() {
        // Saving gives second its id, which the extra below uses.
        ProfileEntity second = new ProfileEntity();
        second.portal_url = "http://localhost/second/";
        second.media_player = "ijk";
        Injector.component.store.save(second);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("profile-id", second.id);
        start("http://localhost/first/", intent);

        // The extra is expected to switch the settings' profile_id and the loaded portal to the
        // second profile.
        assertEquals(second.id, SettingsManager.getSettings().profile_id);
        assertEquals("http://localhost/second/", loadedUrl());
    }

    @Test
    public void keysAfterExternalPlayerFollowProfileFlags() {
        ProfileEntity p = profile();
        // Set before start so that the profile's player is the external one.
        p.media_player = "external";
        MainActivity activity = start("http://localhost/portal/", null).get();

        // The flags are changed on the live profile object between results, so each
        // onActivityResult sees the current set.
        p.external_player_send_key_event = true;
        p.external_player_send_exit_key_event = true;
        p.external_player_send_ok_key_event = true;
        // Four results with request code 1002, each under a different flag set, then one with
        // 1001.
        activity.onActivityResult(1002, Activity.RESULT_OK, null);
        p.external_player_send_back_key_event = true;
        activity.onActivityResult(1002, Activity.RESULT_OK, null);
        p.external_player_send_back_key_event = false;
        p.external_player_send_exit_key_event = false;
        activity.onActivityResult(1002, Activity.RESULT_OK, null);
        p.external_player_send_key_event = false;
        activity.onActivityResult(1002, Activity.RESULT_OK, null);
        activity.onActivityResult(1001, Activity.RESULT_OK, null);

        // Across the five results the portal must get exactly HOME, BACK and ENTER, in that order.
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ENTER),
                portalKeys);
        // A DPAD_CENTER key up is expected to be consumed.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
    }

    @Test
    public void routeSelectionKeepsCastDevice() throws Exception {
        MainActivity activity = start("http://localhost/portal/", null).get();
        MediaRouter.Callback callback = (MediaRouter.Callback) field(activity, "mediaRouterCallback");
        Bundle extras = new Bundle();
        // The route's extras carry the device. The test expects the very same object in castDevice
        // after selection.
        CastDevice device = new CastDevice("living-room");
        device.putInBundle(extras);

        callback.onRouteSelected(MediaRouter.getInstance(activity), new MediaRouter.RouteInfo(extras));
        assertSame(device, field(activity, "castDevice"));

        callback.onRouteUnselected(MediaRouter.getInstance(activity), new MediaRouter.RouteInfo(extras));
        // Unselecting the route clears the field.
        assertNull(field(activity, "castDevice"));
    }

    @Test
    public void stalkerTrafficOfThePortalReachesTheHandler() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued reply, which the server gives to the single forwarded request.
        server.enqueue(new MockResponse().setBody("{\"js\":{\"status\":2}}"));
        // Turns on the alternative login activity for the active profile.
        profile().use_alt_stalker_auth_dialog = true;
        MainActivity activity = start("http://localhost/portal/", null).get();
        // Takes the first-start activity off the queue so that the next started activity is the
        // login.
        shadowOf(activity).getNextStartedActivity();
        WebView webView = PortalView.getInstance().webView;
        Uri url = Uri.parse(server.url("/stalker_portal/server/load.php?type=stb&action=get_profile").toString());
        // Minimal GET request with an Authorization header, to check that request headers reach
        // the server.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return url;
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.singletonMap("Authorization", "Bearer 1");
            }
        };

        // Calls the WebView client's interception directly, as the WebView would for a subresource
        // request.
        WebResourceResponse response = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request);

        assertEquals("{\"js\":{\"status\":2}}", new Scanner(response.getData()).nextLine());
        // Waits up to 10 seconds for the forwarded request.
        assertEquals("Bearer 1", server.takeRequest(10, TimeUnit.SECONDS).getHeader("Authorization"));
        Intent login = shadowOf(activity).getNextStartedActivity();
        // The status reply is expected to open StalkerLoginActivity with the request URL as its
        // "url" extra.
        assertEquals(StalkerLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(url.toString(), login.getStringExtra("url"));
        server.shutdown();
    }
}
