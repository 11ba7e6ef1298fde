// Adapter: FlowableSampleTimed (Flowable.sample(period, unit, scheduler)) under the name the first commit uses (b.b.e.e.a.m).
package b.b.e.e.a;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;

public final class m<T> extends b.b.c_2<T> {

    // Sample period in the caller's unit (MILLISECONDS at UpdateManager:221); ProGuard lost it, chosen here.
    public static final long PERIOD = 500L;

    public m(Flowable<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source.sample(PERIOD, unit, scheduler));
    }
}
