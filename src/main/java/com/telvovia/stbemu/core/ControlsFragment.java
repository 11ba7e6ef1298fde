/*
 * Fragment whose view is an empty FrameLayout made in code; visibility is its only state.
 * showControls makes the view VISIBLE, while hide and hideControls make it GONE. setup,
 * prepareControls and updateControls are empty hooks a subclass can override.
 */
package com.telvovia.stbemu.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * On-screen controls over the portal. As ControlsOverlay's controller they are shown and hidden
 * by the overlay; this class itself is the touch-control fragment.
 */
public class ControlsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    /** Called once when the main screen starts. */
    public void setup() {
    }

    public final void hide() {
        hideControls();
    }

    public void prepareControls() {
    }

    public final void showControls() {
        // Unlike hideControls, this needs the view to exist. Before onCreateView, or after the
        // view is destroyed, getView is null and this throws NullPointerException.
        getView().setVisibility(View.VISIBLE);
    }

    public void updateControls() {
    }

    /** A fragment whose view is gone (its screen was destroyed) has nothing to hide. */
    public final void hideControls() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }
}
