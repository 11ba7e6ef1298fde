package com.telvovia.stbemu.services;

import com.telvovia.stbemu.database.ProfileEntity;

final class TaskSchedulingConsumer implements com.b.a.a.b_2 {

    private static final TaskSchedulingConsumer INSTANCE = new TaskSchedulingConsumer();

    private TaskSchedulingConsumer() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(Object s) {
        TaskSchedulerService.scheduleProfile((ProfileEntity) s);
    }
}
