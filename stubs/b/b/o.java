// Adapter: io.reactivex.Scheduler under the name the first commit uses (b.b.o).
package b.b;

import io.reactivex.Scheduler;

public final class o extends Scheduler {

    private final Scheduler scheduler;

    public o(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
