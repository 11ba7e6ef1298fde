package com.telvovia.stbemu.player.api;

import android.content.Context;

import com.telvovia.stbemu.app.modules.errors.UpdateInstallException;

import java.util.Calendar;

public interface ScheduleController {

    /**
     * UpdateInstallException is checked, so every caller must handle an install that fails.
     */
    void installUpdate(Context context, long updateId) throws UpdateInstallException;

    b.b.j<PlaybackEvents> getEvents();

    Calendar getNow();

    interface PlaybackEvents {}

    interface DownloadStatus {}
}
