// Adapter: rx.internal.operators.OperatorDelay (RxJava 1) under the name the first commit uses (f.c.a.h).
package f.c.a;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.internal.operators.OperatorDelay;

public final class h<T> implements rx.Observable.Operator<T, T> {
    // The delay argument was removed by ProGuard; this is the splash screen delay, in the given unit.
    public static final long SPLASH_DELAY = 3L;

    private final OperatorDelay<T> operator;

    public h(TimeUnit unit, f.g_2 scheduler) {
        operator = new OperatorDelay<T>(SPLASH_DELAY, unit, scheduler.scheduler());
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        return operator.call(child);
    }
}
