/*
 * Posted to the UI thread after resetPlayer releases a native instance, it switches the video view
 * to GONE and back to VISIBLE to make it redraw; nothing happens when no view is set.
 */
package com.telvovia.stbemu.player;

import android.view.View;

final class SurfaceRefreshTask implements Runnable {

    private final IjkPlayer player;

    private SurfaceRefreshTask(IjkPlayer player) {
        this.player = player;
    }

    public static Runnable create(IjkPlayer player) {
        return new SurfaceRefreshTask(player);
    }

    @Override
    public final void run() {

        if (player.videoView != null) {
            player.videoView.setVisibility(View.GONE);
            player.videoView.setVisibility(View.VISIBLE);
        }
    }
}
