/*
 * Backs the navigation drawer list. The constructor fills the adapter with five fixed DrawerItems,
 * and getView inflates or recycles rows through DrawerItemHolder. A click on a row runs the action
 * chosen by the item's id. Most actions go through AppUtils.runWithPasswordCheck with the current
 * password-protection flag, while reloading the portal and opening the IPTV provider list do not.
 * The drawer is closed after every click. The context must be a MainActivity, since getView and
 * the click handler cast it.
 */
package com.telvovia.stbemu.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.KeymapActivity;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.util.AppUtils;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.gui.masters.SelectIptvProviderActivity;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;

public final class DrawerListAdapter extends ArrayAdapter<DrawerItem> {

    private int itemLayout = R.layout.drawer_list_item;

    Context context;

    public DrawerListAdapter(Context context) {
        super(context, R.layout.drawer_list_item);
        this.context = context;

        // Rows appear in the order added: modify current profile, common settings, reload portal,
        // keymaps, check updates.
        clear();
        add(new DrawerItem(R.integer.drawer_modify_current_profile,
                this.context.getString(R.string.change_curr_profile_data)));

        add(new DrawerItem(R.integer.drawer_common_settings, this.context.getString(R.string.common_settings)));
        add(new DrawerItem(R.integer.drawer_reload_portal, this.context.getString(R.string.btn_reload_portal)));
        add(new DrawerItem(R.integer.drawer_show_keymaps, this.context.getString(R.string.keymaps_menu_item_title)));
        add(new DrawerItem(R.integer.drawer_check_updates, this.context.getString(R.string.check_updates_title)));
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DrawerItemHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored as the tag. Otherwise that stored tag is reused, which requires every row view
        // to have come from this branch.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(itemLayout, parent, false);

            holder = new DrawerItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DrawerItemHolder) convertView.getTag();
        }

        DrawerItem item = getItem(position);

        holder.mTitle.setText(item.title);

        if (!item.reloadPortal) {
            holder.mReloadPortal.setVisibility(View.GONE);
        }

        if (!item.nextPage) {
            holder.mNextPage.setVisibility(View.GONE);
        }

        if (!item.prevPage) {
            holder.mPrevPage.setVisibility(View.GONE);
        }

        if (!item.info) {
            holder.mInfo.setVisibility(View.GONE);
        }

        if (!item.profileSettings) {
            holder.mProfileSettings.setVisibility(View.GONE);
        }

        // The listener is replaced on every call, so a recycled row always acts on the item now at
        // its position.
        convertView.setOnClickListener(v -> onItemClick(item));
        return convertView;
    }

    private void onItemClick(DrawerItem item) {
        switch (item.id) {
            case R.integer.drawer_check_updates:
                AppUtils.runWithPasswordCheck(getContext(), isPasswordProtected(),
                        () -> ((MainActivity) context).checkForUpdates2(false));
                break;
            case R.integer.drawer_common_settings:
                AppUtils.runWithPasswordCheck(getContext(), isPasswordProtected(), () -> {
                    Intent intent = new Intent(context, AppSettings.class);
                    // These are the extra keys android.preference.PreferenceActivity reads to open
                    // a single fragment, take its titles from string resource ids and leave out
                    // the header list.
                    intent.putExtra(":android:show_fragment", CommonSettingsFragment.class.getName());
                    intent.putExtra(":android:show_fragment_title", R.string.common_settings);
                    intent.putExtra(":android:show_fragment_short_title", R.string.common_settings);
                    intent.putExtra(":android:no_headers", true);
                    context.startActivity(intent);
                });
                break;
            case R.integer.drawer_modify_current_profile:
                AppUtils.runWithPasswordCheck(getContext(), isPasswordProtected(),
                        () -> AppSettings.editProfile(context, SettingsManager.getInstance().profile.getId()));
                break;
            case R.integer.drawer_reload_portal:
                // Reloading the portal is not behind the password check.
                AppUtils.reloadPortal((MainActivity) getContext());
                break;
            case R.integer.drawer_save_restore_settings:
                AppUtils.runWithPasswordCheck(getContext(), isPasswordProtected(), () -> {
                    Intent intent = new Intent(context, SaveRestoreSettingsActivity.class);
                    context.startActivity(intent);
                });
                break;
            case R.integer.drawer_show_iptv_providers: {
                Intent intent = new Intent(context, SelectIptvProviderActivity.class);
                context.startActivity(intent);
                break;
            }
            case R.integer.drawer_show_keymaps:
                AppUtils.runWithPasswordCheck(getContext(), isPasswordProtected(), () -> {
                    Intent intent = new Intent(context, KeymapActivity.class);
                    context.startActivity(intent);
                });
                break;
            default:
                break;
        }
        ((MainActivity) context).closeDrawer();
    }

    /**
     * Read from SettingsManager on each click, so a change to the setting takes effect without
     * rebuilding the adapter.
     */
    static boolean isPasswordProtected() {
        return SettingsManager.getSettings().settings_password_protection;
    }

    /**
     * Fields stay non-private so the binding class in this package can assign and clear them;
     * ButterKnife.bind fills them from the row view.
     */
    static class DrawerItemHolder {
        @BindView(R.id.drawer_item_title)
        TextView mTitle;

        @BindView(R.id.reload_portal)
        ImageView mReloadPortal;

        @BindView(R.id.next_page)
        ImageView mNextPage;

        @BindView(R.id.prev_page)
        ImageView mPrevPage;

        @BindView(R.id.profile_info)
        ImageView mInfo;

        @BindView(R.id.profile_settings)
        ImageView mProfileSettings;

        DrawerItemHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
