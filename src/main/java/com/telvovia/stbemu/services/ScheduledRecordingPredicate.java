package com.telvovia.stbemu.services;

final class ScheduledRecordingPredicate implements com.b.a.a.e_2 {

    private static final ScheduledRecordingPredicate INSTANCE = new ScheduledRecordingPredicate();

    private ScheduledRecordingPredicate() {}

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean a(Object s) {
        return TaskSchedulerService.access$1800((ScheduledRecording) s);
    }
}
