/*
 * Binds and releases the six views of a DrawerListAdapter.DrawerItemHolder. The constructor looks
 * each view up by id in the row and stores it on the holder, and unbind drops those references.
 */
package com.telvovia.stbemu.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovia.stb.emu.anka.R;

public class DrawerListAdapter$DrawerItemHolder_ViewBinding implements Unbinder {
  private DrawerListAdapter.DrawerItemHolder target;

  public DrawerListAdapter$DrawerItemHolder_ViewBinding(DrawerListAdapter.DrawerItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the row layout or the view is not of the requested type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.drawer_item_title, "field 'mTitle'", TextView.class);
    target.mReloadPortal = Utils.findRequiredViewAsType(source, R.id.reload_portal, "field 'mReloadPortal'", ImageView.class);
    target.mNextPage = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'mNextPage'", ImageView.class);
    target.mPrevPage = Utils.findRequiredViewAsType(source, R.id.prev_page, "field 'mPrevPage'", ImageView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'mInfo'", ImageView.class);
    target.mProfileSettings = Utils.findRequiredViewAsType(source, R.id.profile_settings, "field 'mProfileSettings'", ImageView.class);
  }

  @Override
  public final void unbind() {
    DrawerListAdapter.DrawerItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    this.target = null;

    target.mTitle = null;
    target.mReloadPortal = null;
    target.mNextPage = null;
    target.mPrevPage = null;
    target.mInfo = null;
    target.mProfileSettings = null;
  }
}
