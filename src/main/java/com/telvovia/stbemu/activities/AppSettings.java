/*
 * Settings activity that always shows CommonSettingsFragment without the header list. editProfile
 * launches it with the profile id as the fragment argument, and a plain launch gets the same
 * fragment added to its intent before PreferenceActivity reads it. isValidFragment rejects every
 * other fragment class name.
 */
package com.telvovia.stbemu.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;

/**
 * The settings screen: the app settings, or with editProfile one profile's settings.
 */
public final class AppSettings extends PreferenceActivity {

    /**
     * profileId is unboxed by putLong, so a null id throws NullPointerException before any
     * activity starts.
     */
    public static void editProfile(Context context, Long profileId) {
        Bundle arguments = new Bundle();
        arguments.putLong(CommonSettingsFragment.PROFILE_ID, profileId);
        Intent intent = new Intent(context, AppSettings.class);
        intent.putExtra(EXTRA_SHOW_FRAGMENT, CommonSettingsFragment.class.getName());
        intent.putExtra(EXTRA_SHOW_FRAGMENT_ARGUMENTS, arguments);
        intent.putExtra(EXTRA_NO_HEADERS, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened without a fragment, the screen shows the app settings.
        if (!getIntent().hasExtra(EXTRA_SHOW_FRAGMENT)) {
            getIntent().putExtra(EXTRA_SHOW_FRAGMENT, CommonSettingsFragment.class.getName());
            getIntent().putExtra(EXTRA_NO_HEADERS, true);
        }
        // Must come after the extras are added, because PreferenceActivity reads
        // EXTRA_SHOW_FRAGMENT from the intent during super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return CommonSettingsFragment.class.getName().equals(fragmentName);
    }
}
