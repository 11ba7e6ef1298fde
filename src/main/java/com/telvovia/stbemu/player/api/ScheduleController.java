package com.telvovia.stbemu.player.api;

import android.content.Context;

import com.telvovia.stbemu.player.api.exceptions.RecordingException;

import java.util.Calendar;

public interface ScheduleController {

    /**
     * RecordingException is checked, so every caller must handle a scheduling attempt that fails.
     */
    void scheduleRecording(Context context, long startTimestamp) throws RecordingException;

    b.b.j<PlaybackEvents> getEvents();

    Calendar getNow();

    interface PlaybackEvents {}

    interface DownloadStatus {}
}
