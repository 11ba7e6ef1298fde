/*
 * Checks that creating the scheduler service reads each profile's scheduled recordings, stored as
 * JSON keyed by name. The service must arm a timer only for recordings whose end is still ahead.
 * The timer fires off the test thread, so the test polls the shadow application for a started
 * activity, then waits again to show that no second one follows.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.store.EntityStore;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerServiceTest {

    /**
     * Builds a RECORD entry that runs from startTime to endTime, in epoch milliseconds.
     */
    private static TaskSchedulerService.Recording recording(long startTime, long endTime) {
        TaskSchedulerService.Recording recording = new TaskSchedulerService.Recording();
        recording.startTime = startTime;
        recording.endTime = endTime;
        recording.type = ScheduledRecording.RecordingType.RECORD;
        return recording;
    }

    @Test
    public void onlyTheRecordingNotYetEndedGetsATimerThatOpensItsProfile() throws Exception {
        long now = System.currentTimeMillis();
        HashSet<TaskSchedulerService.Recording> recordings = new HashSet<>();
        // This one ended an hour ago and must get no timer; the next one starts now and ends in an
        // hour.
        recordings.add(recording(now - 7200000L, now - 3600000L));
        recordings.add(recording(now, now + 3600000L));
        ProfileEntity profile = new ProfileEntity();
        profile.name = "Recorder";
        // Serialised with the service's own RECORDINGS type so that the service can parse it back
        // the same way.
        profile.scheduled_recordings = new Gson().toJson(Collections.singletonMap("news", recordings),
                TaskSchedulerService.RECORDINGS);
        new EntityStore(RuntimeEnvironment.getApplication()).save(profile);

        Robolectric.buildService(TaskSchedulerService.class).create();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = null;
        // Polls up to 100 times at 20 ms, about two seconds in all, because the timer fires on
        // another thread.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            started = app.getNextStartedActivity();
        }
        // save assigns the id, so the started activity must carry the saved profile's id.
        assertEquals(profile.id, started.getSerializableExtra("profile-id"));
        // The extra 300 ms gives a wrongly armed second timer time to fire.
        Thread.sleep(300);
        assertNull(app.getNextStartedActivity());
    }
}
