/*
 * Single callback interface; App implements it by logging that the main screen started.
 */
package com.telvovia.stbemu.app;

/**
 * Implemented by the Application; told when the main screen starts.
 */
public interface AppLifecycle {
    void onMainActivityStart();
}
