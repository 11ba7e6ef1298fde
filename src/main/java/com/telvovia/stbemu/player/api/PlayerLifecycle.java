/*
 * Two-call lifecycle contract: start to begin work, finish to end it.
 */
package com.telvovia.stbemu.player.api;

public interface PlayerLifecycle {
    void start();

    void finish();
}
