/*
 * Resolves a layout id, or a view tag naming a layout, to the binding that wraps an inflated view.
 * Only activity_main is known here, so every other id or tag yields null or 0.
 */
package android.databinding;

import android.view.View;

import com.telvovia.stb.emu.anka.R;
import com.views.databinding.ActivityMainBinding;

/**
 * Maps layout ids to their binding classes, as the data-binding compiler writes it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Only the exact tag "layout/activity_main_0" maps to the layout. Any other tag, including
     * null, returns 0, since calling equals on the literal never throws.
     */
    int getLayoutId(String tag) {
        return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
