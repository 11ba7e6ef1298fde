/*
 * Shared Consumer that hands each ProfileEntity to TaskSchedulerService.scheduleProfile, so a
 * stream of profiles can be scheduled with forEach.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class TaskSchedulingConsumer implements Consumer {

    private static final TaskSchedulingConsumer INSTANCE = new TaskSchedulingConsumer();

    private TaskSchedulingConsumer() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    /**
     * Any element that is not a ProfileEntity throws ClassCastException.
     */
    @Override
    public final void accept(Object s) {
        TaskSchedulerService.scheduleProfile((ProfileEntity) s);
    }
}
