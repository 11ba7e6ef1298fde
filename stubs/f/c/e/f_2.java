// Adapter: rx.internal.util.ScalarSynchronousObservable (RxJava 1) under the name the first commit uses (f.c.e.f_2).
package f.c.e;

import rx.internal.util.ScalarSynchronousObservable;

public final class f_2<T> extends f.d_2<T> {
    private f_2(ScalarSynchronousObservable<T> observable) {
        super(observable);
    }

    // create(T), what Observable.just(T) returns
    public static <T> f_2<T> a(T value) {
        return new f_2<T>(ScalarSynchronousObservable.create(value));
    }

    // scalarScheduleOn(Scheduler), the inlined observeOn(Scheduler)
    public f.d_2<T> a(f.g_2 scheduler) {
        return new f.d_2<T>(((ScalarSynchronousObservable<T>) observable).scalarScheduleOn(scheduler.scheduler()));
    }
}
