/*
 * Run on the UI thread after start2 posts it, it passes the host's current surface and the
 * activity to setSurface, which attaches the surface only if it is valid.
 */
package com.telvovia.stbemu.player;

final class SurfaceSetTask implements Runnable {

    private final IjkPlayer player;

    private SurfaceSetTask(IjkPlayer player) {
        this.player = player;
    }

    public static Runnable create(IjkPlayer player) {
        return new SurfaceSetTask(player);
    }

    @Override
    public final void run() {
        player.setSurface(player.surfaceHost.getSurface(), player.activity);
    }
}
