/*
 * Reads each profile's scheduled recordings from JSON and sets one java.util.Timer per recording
 * for its start time. When a timer fires, it cancels itself and, for a RECORD recording, opens the
 * profile on the main screen; other types do nothing. Nothing is kept beyond the recordings' own
 * timer fields.
 */
package com.telvovia.stbemu.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.store.EntityStore;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import timber.log.Timber;

/**
 * Schedules a timer for each stored recording of each profile that has not ended yet.
 */
public class TaskSchedulerService extends Service {

    /** The stored form of a recording: groups of recordings by name, in each profile's scheduled_recordings. */
    static final Type RECORDINGS = new TypeToken<Map<String, HashSet<Recording>>>() {}.getType();

    /**
     * Filled by Injector.INSTANCE.inject(this) in the constructor, before onCreate() reads it.
     */
    EntityStore entityStore;

    /** ScheduledRecording is abstract; this is the class the stored recordings are read as. */
    static final class Recording extends ScheduledRecording {}

    public TaskSchedulerService() {
        Injector.INSTANCE.inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each stored profile is handed to TaskSchedulingConsumer.
        Stream.of(entityStore.findAll(ProfileEntity.class)).forEach(TaskSchedulingConsumer.getInstance());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static void scheduleProfile(ProfileEntity profile) {
        Map<String, HashSet<Recording>> recordings = new Gson().fromJson(profile.scheduled_recordings, RECORDINGS);
        // Null when the profile has no recordings stored, and the profile is then skipped.
        if (recordings == null) {
            return;
        }
        // Each group's set is filtered, and every recording that passes is scheduled inside
        // peek(); the final forEach only drives the lazy stream, without which peek() would never
        // run.
        Stream.of(recordings)
                .map(EntryValueFunction.getInstance())
                .map(SetToIterableFunction.getInstance())
                .forEach(set -> ((Stream) set)
                        .filter(ScheduledRecordingPredicate.getInstance())
                        .peek(recording -> schedule(profile, (ScheduledRecording) recording))
                        .forEach(NoOpConsumer.getInstance()));
    }

    /** Not yet ended. */
    static boolean notEnded(ScheduledRecording recording) {
        // For example, a recording ending at 1000 is not ended at 999 and is ended at 1000.
        return recording.endTime > System.currentTimeMillis();
    }

    static void schedule(ProfileEntity profile, ScheduledRecording recording) {
        Timber.d("Recording of %s scheduled at %d", profile.name, recording.startTime);
        recording.timer = new Timer();
        // A start time already in the past makes the timer run at once.
        recording.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling ends the timer's thread, which would otherwise stay alive after its
                // single task.
                recording.timer.cancel();
                if (recording.type == ScheduledRecording.RecordingType.RECORD) {
                    record(profile);
                }
            }
        }, new Date(recording.startTime));
    }

    /** A recording opens its profile on the main screen, as a recommendation card does (extra profile-id). */
    static void record(ProfileEntity profile) {
        Context context = App.getInstance();
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra("profile-id", profile.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
