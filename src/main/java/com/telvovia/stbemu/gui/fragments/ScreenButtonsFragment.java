/*
 * Builds its view as a toolbar that shows the app name and the main menu, then attaches a
 * MainMenuListener in setup. setup depends on onCreateView having run first, because it reads the
 * toolbar's menu.
 */
package com.telvovia.stbemu.gui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.core.ControlsFragment;
import com.telvovia.stbemu.gui.MainMenuListener;

/**
 * The screen buttons: a toolbar with the main menu, handled by MainMenuListener.
 */
public final class ScreenButtonsFragment extends ControlsFragment {
    private Toolbar toolbar;
    private MainMenuListener menuListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toolbar = new Toolbar(getActivity());
        toolbar.setBackgroundColor(Color.parseColor("#263238"));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.main_menu);
        return toolbar;
    }

    @Override
    public void setup() {
        // This throws NullPointerException if it runs before onCreateView has built the toolbar,
        // and ClassCastException if the host activity is not a MainActivity.
        menuListener = new MainMenuListener((MainActivity) getActivity(), toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(menuListener);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** The menu listener holds the cast route selector. */
    public MainMenuListener getRouteProvider() {
        // Returns null until setup has run.
        return menuListener;
    }

    /**
     * Hides the controls through ControlsFragment. The toolbar and the listener are kept, so the
     * controls can be shown again.
     */
    public void dismiss() {
        hideControls();
    }
}
