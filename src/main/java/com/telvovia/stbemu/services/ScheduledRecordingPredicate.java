/*
 * Shared Predicate that keeps a ScheduledRecording only when TaskSchedulerService.notEnded accepts
 * it.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Predicate;

final class ScheduledRecordingPredicate implements Predicate {

    private static final ScheduledRecordingPredicate INSTANCE = new ScheduledRecordingPredicate();

    private ScheduledRecordingPredicate() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    /**
     * Any element that is not a ScheduledRecording throws ClassCastException.
     */
    @Override
    public final boolean test(Object s) {
        return TaskSchedulerService.notEnded((ScheduledRecording) s);
    }
}
