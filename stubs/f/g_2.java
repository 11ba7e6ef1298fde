// Adapter: rx.Scheduler (RxJava 1) under the name the first commit uses (f.g_2).
package f;

public final class g_2 {
    private final rx.Scheduler scheduler;

    public g_2(rx.Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public rx.Scheduler scheduler() {
        return scheduler;
    }
}
