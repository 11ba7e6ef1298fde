/*
 * Serializable base for a timed recording, holding start and end times under fixed Gson field
 * names plus a type and a runtime Timer.
 */
package com.telvovia.stbemu.services;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Timer;

@SuppressWarnings({"WeakerAccess", "unchecked"})
public abstract class ScheduledRecording implements Serializable {

    @SerializedName("endTime")
    public long endTime;

    @SerializedName("startTime")
    public long startTime;

    // Transient, so neither Java serialization nor Gson's default exclusion writes the timer.
    transient Timer timer;
    RecordingType type;

    public enum RecordingType {
        RECORD;

        private int value = 0;

    }
}
