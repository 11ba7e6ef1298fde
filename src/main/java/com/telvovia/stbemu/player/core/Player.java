/*
 * Defines every player call with no-op or zero results, so subclasses override only what they
 * support.
 */
package com.telvovia.stbemu.player.core;

/**
 * What the main screen asks of a player. By itself it plays nothing, so it serves as the current
 * player until one is selected. Positions and durations are in milliseconds.
 */
public class Player {

    public void activate() {}

    public void reset() {}

    public void release() {}

    public void resume() {}

    public void pause() {}

    /**
     * 0 stands for no position while nothing plays.
     */
    public long getPosition() {
        return 0L;
    }

    public long getDuration() {
        return 0L;
    }

    public void updateLayout() {}

    public void updateSurface() {}

    public boolean isFullscreen() {
        return false;
    }

    public boolean isInBackground() {
        return false;
    }
}
