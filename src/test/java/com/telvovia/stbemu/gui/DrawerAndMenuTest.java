/*
 * Starts MainActivity under Robolectric with a portal URL and MAC address on the settings profile.
 * The tests drive drawer rows and toolbar items, then check the activity started, the settings
 * stored, the URL the portal WebView last loaded, the dialogs shown and the keys the portal
 * received. Setup throws away the intent started during startup and begins recording portal keys,
 * so each test starts with an empty intent queue and key list. The helpers idle the main looper
 * after every click because the effects are posted to it.
 */
package com.telvovia.stbemu.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.KeymapActivity;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.activities.MainActivityTest;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.portal.PortalView;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.settings.SettingsManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndMenuTest {
    private MainActivity activity;
    private List<Integer> portalKeys;

    @Before
    public void startMainScreen() {
        // Set before the activity is built; the MAC address reappears in the toolbar's MAC dialog
        // test.
        SettingsManager.getInstance().profile.portal_url = "http://localhost/portal/";
        SettingsManager.getInstance().profile.mac_address = "00:1A:79:12:34:56";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Discards the intent started at startup, so started() returns only intents caused by a
        // test's own clicks.
        shadowOf(activity).getNextStartedActivity();
        // The list is filled by MainActivityTest.recordKeys with the key codes that reach the
        // portal's WebView, in the order they arrive.
        portalKeys = MainActivityTest.recordKeys(PortalView.getInstance().webView);
    }

    private void clickRow(int position) {
        ListView list = activity.binding.drawerList;
        // The row view is built straight from the adapter and clicked, with no layout pass of the
        // list.
        list.getAdapter().getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void clickMenu(int id) {
        // performIdentifierAction with flags 0 runs the same handling as a tap on the item.
        activity.screenButtonsFragment.getToolbar().getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String portalUrl() {
        return shadowOf(PortalView.getInstance().webView).getLastLoadedUrl();
    }

    private static CommonSettingsFragment settingsScreen(Intent intent) {
        // The started intent decides which preferences the fragment holds: the profile row and the
        // settings row both open AppSettings with different content.
        PreferenceActivity screen = Robolectric.buildActivity(AppSettings.class, intent).setup().get();
        return (CommonSettingsFragment) screen.getFragmentManager().getFragments().get(0);
    }

    @Test
    public void editProfileRowShowsAndStoresTheProfile() {
        clickRow(0);
        CommonSettingsFragment screen = settingsScreen(started());
        EditTextPreference url = (EditTextPreference) screen.findPreference("portal_url");
        assertEquals("http://localhost/portal/", url.getText());

        // Returning true accepts the value. The profile is then read back from the store by
        // profile_id, which shows the change was saved and not only kept in memory.
        assertTrue(screen.onPreferenceChange(url, "http://localhost/other/"));
        assertEquals("http://localhost/other/", Injector.component.store
                .findById(com.telvovia.stbemu.database.ProfileEntity.class, SettingsManager.getSettings().profile_id)
                .portal_url);
    }

    @Test
    public void commonSettingsRowShowsAppSettingsAndRefusesBadNumbers() {
        clickRow(1);
        CommonSettingsFragment screen = settingsScreen(started());
        EditTextPreference timeout = (EditTextPreference) screen.findPreference("controls_display_timeout");
        assertEquals("3000", timeout.getText());

        // A value that is not a number is refused with false. "5000" is accepted and lands in the
        // int setting.
        assertFalse(screen.onPreferenceChange(timeout, "soon"));
        assertTrue(screen.onPreferenceChange(timeout, "5000"));
        assertEquals(5000, SettingsManager.getSettings().controls_display_timeout);
    }

    @Test
    public void reloadRowLoadsThePortalAgain() {
        // Unlike the toolbar reload test below, this one also saves the profile before clicking
        // the reload row.
        SettingsManager.getInstance().profile.portal_url = "http://localhost/reloaded/";
        Injector.component.store.save(SettingsManager.getInstance().profile);
        clickRow(2);
        assertEquals("http://localhost/reloaded/", portalUrl());
    }

    @Test
    public void keyMapsRowShowsTheKeyMap() {
        clickRow(3);
        KeymapActivity keymaps = Robolectric.buildActivity(KeymapActivity.class, started()).setup().get();
        // The key map screen's content is a single TextView listing names with codes, such as
        // "BTN_MENU: " followed by KEYCODE_MENU.
        assertTrue(((TextView) shadowOf(keymaps).getContentView()).getText().toString()
                .contains("BTN_MENU: " + KeyEvent.KEYCODE_MENU));
    }

    @Test
    public void passwordGateRunsNothingOnAWrongPassword() {
        // With protection on, the key map row first shows a password dialog. The wrong "0000"
        // starts nothing, and "1234" starts KeymapActivity.
        SettingsManager.getSettings().settings_password_protection = true;
        SettingsManager.getSettings().settings_password = "1234";

        clickRow(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        MainActivityTest.editText(dialog.getWindow().getDecorView()).setText("0000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());

        clickRow(3);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        MainActivityTest.editText(dialog.getWindow().getDecorView()).setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KeymapActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void toolbarKeysReachThePortal() {
        // The keyboard item shows the soft keyboard instead of sending a key to the portal.
        clickMenu(R.id.btn_keyboard);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // Each item sends one key to the portal. Comparing the whole list checks their order and
        // that no other keys arrived.
        for (int id : new int[]{R.id.btn_change_aspect_ratio, R.id.btn_stb_app, R.id.btn_stb_menu,
                R.id.btn_stb_info, R.id.btn_stb_service, R.id.btn_stb_exit}) {
            clickMenu(id);
        }
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_TV_ZOOM_MODE, KeyEvent.KEYCODE_ALL_APPS, KeyEvent.KEYCODE_MENU,
                KeyEvent.KEYCODE_INFO, KeyEvent.KEYCODE_SETTINGS, KeyEvent.KEYCODE_ESCAPE), portalKeys);
    }

    @Test
    public void castItemWithoutRoutesLeavesRoomForTitleAndOverflow() {
        Toolbar toolbar = activity.screenButtonsFragment.getToolbar();
        toolbar.setVisibility(View.VISIBLE);
        // Measured exactly 960 px wide with an unspecified height, then laid out so the children
        // get real widths.
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), 0);
        toolbar.layout(0, 0, 960, toolbar.getMeasuredHeight());

        // With no media routes the cast item stays hidden. The loop then checks that the action
        // menu holds only the overflow button and that it and the title both have a width above
        // zero.
        assertFalse(toolbar.getMenu().findItem(R.id.action_mediaroute).isVisible());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ActionMenuView) {
                // only the overflow button is left, and it has room
                assertEquals(1, ((ActionMenuView) child).getChildCount());
                assertTrue(((ActionMenuView) child).getChildAt(0).getWidth() > 0);
            } else if (child instanceof TextView) {
                assertTrue(child.getWidth() > 0);
            }
        }
    }

    @Test
    public void toolbarOpensScreensAndMessages() {
        clickMenu(R.id.preferences);
        assertEquals(AppSettings.class.getName(), started().getComponent().getClassName());

        clickMenu(R.id.key_iptv_provider_web_site);
        Intent browse = started();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The browse intent carries the URL from the provider web site string resource.
        assertEquals(activity.getString(R.string.iptv_provider_web_site_url), browse.getDataString());

        clickMenu(R.id.btn_show_mac_address);
        // The message is the resource format filled with the MAC address set in setup.
        assertEquals(String.format(activity.getString(R.string.mac_address_message), "00:1A:79:12:34:56"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void toolbarReloadsPortalAndExits() {
        // Changed in memory only, without saving; the toolbar reload still loads it.
        SettingsManager.getInstance().profile.portal_url = "http://localhost/again/";
        clickMenu(R.id.btn_reload_portal);
        assertEquals("http://localhost/again/", portalUrl());

        clickMenu(R.id.btn_exit);
        // The exit item kills the app's own process, which ShadowProcess records by pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
