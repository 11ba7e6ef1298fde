/*
 * Binding for activity_main that looks up the drawer, its list, the player container and the
 * navigation bar once in the constructor, and groups the last two in Content and Overlay. It has
 * no variables and no observed fields, so every binding callback does nothing or returns false.
 */
package com.views.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telvovia.stb.emu.anka.R;

/**
 * Binding of layout activity_main, as the data-binding compiler writes it (no variables).
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final Content content;
    public final DrawerLayout drawerLayout;
    public final ListView drawerList;
    public final Overlay overlay;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The layout root must be the DrawerLayout. Any other root throws ClassCastException here.
        drawerLayout = (DrawerLayout) root;
        // findViewById returns null when the id is missing from the layout, which leaves the field
        // null.
        drawerList = (ListView) root.findViewById(R.id.drawer_list);
        content = new Content((FrameLayout) root.findViewById(R.id.player_container));
        overlay = new Overlay(root.findViewById(R.id.navigation_bar));
        // Tags the root so that data binding can find this binding again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /** The player area. */
    public static final class Content {
        public final FrameLayout playerContainer;

        Content(FrameLayout playerContainer) {
            this.playerContainer = playerContainer;
        }
    }

    /** The controls overlay with its top navigation bar. */
    public static final class Overlay {
        public final View navigationBar;

        Overlay(View navigationBar) {
            this.navigationBar = navigationBar;
        }
    }
}
