/*
 * Handles toolbar menu clicks for MainActivity. The constructor sets up the cast route button and
 * makes the profile, media player, subtitle and audio submenus visible. onMenuItemClick first
 * restarts the controls hide timer and lets the drawer toggle claim the item. It then maps each
 * known id to an action, such as opening preferences, reloading the portal or sending an STB key
 * to the player. Returning true marks the click as handled; false lets the toolbar continue with
 * it.
 */
package com.telvovia.stbemu.gui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.util.AppUtils;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.util.log.AppLogger;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.device.info.StbInfo;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.input.remote.keys.StbKey;
import com.telvovia.stbemu.app.modules.PlayerController;
import com.telvovia.stbemu.store.EntityStore;
import timber.log.Timber;

public class MainMenuListener implements Toolbar.OnMenuItemClickListener {

    private final static AppLogger log = AppLogger.forClass(MainMenuListener.class);

    private final MainActivity activity;
    public MediaRouteSelector routeSelector;
    public Menu menu;
    /**
     * These five fields are filled by MainMenuListener_MembersInjector.injectMembers and stay
     * non-private so it can reach them.
     */
    protected SettingsManager settingsManager;
    protected StbInfo stbInfo;
    protected AppSettings2 database;
    protected EntityStore playerSettings;

    protected PlayerController player;

    public MainMenuListener(MainActivity activity, Menu menu) {
        // Injection must come first because the constructor reads database at its end.
        Injector.component.inject(this);
        this.activity = activity;
        this.menu = menu;

        // Setup the MediaRouteSelector for your app
        // Cast control category built from the receiver application id
        String appId = "00000000".toUpperCase();
        // The id is uppercased before the hex check, so lowercase hex digits are accepted; any
        // other character makes the constructor throw IllegalArgumentException.
        if (!appId.matches("[A-F0-9]+")) {
            throw new IllegalArgumentException("Invalid application ID: " + "00000000");
        }
        // The control category is the Cast category, a slash, then the receiver id, which limits
        // the route button to receivers for that application.
        routeSelector = new MediaRouteSelector.Builder()
                .addControlCategory("com.google.android.gms.cast.CATEGORY_CAST" + "/" + appId)
                .build();

        // Locate MediaRouteButton in the menu and set it up
        MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_mediaroute));
        // The cast assumes the action_mediaroute item declares a MediaRouteActionProvider; any
        // other provider type throws ClassCastException here.
        provider.setRouteSelector(routeSelector);

        menu.findItem(R.id.menu_select_profile).getSubMenu().getItem().setVisible(true);
        menu.findItem(R.id.menu_select_media_player).getSubMenu().getItem().setVisible(true);

        SubMenu subMenuSubtitles = menu.findItem(R.id.menu_select_subtitle).getSubMenu();
        subMenuSubtitles.setIcon(R.drawable.subtitles);
        subMenuSubtitles.getItem().setVisible(true);

        SubMenu subMenuAudio = menu.findItem(R.id.menu_select_audio_lang).getSubMenu();
        subMenuAudio.setIcon(R.drawable.audio_lang);
        subMenuAudio.getItem().setVisible(true);

        database.video_aspect_ratio.intValue();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Timber.d("onMenuItemClick: " + item);

        // Every click restarts the controls hide countdown, including clicks that end up
        // unhandled.
        ControlsOverlay.getInstance().resetHideTimer();

        // The drawer toggle sees the item first, and when it consumes the item no other action
        // runs.
        if (activity.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.btn_keyboard:
                final int keyboardType = database.keyboard_type;
                // 0 selects the player's keyboard and 1 the activity's. Any other value is only
                // logged, and the click still counts as handled.
                switch (keyboardType) {
                    case 0:
                        player.showKeyboard();
                        break;
                    case 1:
                        MainActivity.showKeyboard2();
                        break;
                    default:
                        Timber.d("Unknown keyboard selected: " + keyboardType);
                }
                break;
            case R.id.preferences:
                AppUtils.openPreferences(activity);
                break;
            // These two ids are consumed with no action.
            case R.id.btn_profile_info:
            case R.id.btn_about_app:
                break;
            case R.id.key_iptv_provider_web_site:
                Intent browse = new Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse(activity.getString(R.string.iptv_provider_web_site_url)));

                // startActivity throws ActivityNotFoundException when no installed app can view
                // the URL.
                activity.startActivity(browse);
                break;
            case R.id.btn_reload_portal:
                AppUtils.reloadPortal(activity);
                break;
            case R.id.btn_show_mac_address:
                AppUtils.showMessage(activity,
                        activity.getString(R.string.mac_address_title),
                        String.format(activity.getString(R.string.mac_address_message), settingsManager.profile.getMacAddress()));
                break;
            case R.id.btn_exit:
                AppUtils.exitApp();
                break;
            case R.id.btn_change_aspect_ratio: {
                // In this and the following STB key cases, the key is dropped silently when no key
                // handler is present, and the click is still reported as handled.
                player.getKeyHandler().ifPresent(handler -> handler.sendKey(StbKey.BTN_FRAME));
                break;
            }
            case R.id.btn_stb_app: {
                player.getKeyHandler().ifPresent(handler -> handler.sendKey(StbKey.BTN_APP));
                break;
            }
            case R.id.btn_stb_menu: {
                player.getKeyHandler().ifPresent(handler -> handler.sendKey(StbKey.BTN_MENU));
                break;
            }
            case R.id.btn_stb_info: {
                player.getKeyHandler().ifPresent(handler -> handler.sendKey(StbKey.BTN_INFO));
                break;
            }
            case R.id.btn_stb_service: {
                player.getKeyHandler().ifPresent(handler -> handler.sendKey(StbKey.BTN_SERVICE));
                break;
            }
            case R.id.btn_stb_exit: {
                player.getKeyHandler().ifPresent(handler -> handler.sendKey(StbKey.BTN_EXIT));
                break;
            }
            case R.id.extra_buttons: {
                // Returning false leaves the item to the toolbar, the same as for unknown ids.
                return false;
            }
            default:
                return false;
        }

        return true;
    }
}
