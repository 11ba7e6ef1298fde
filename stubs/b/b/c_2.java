// Adapter: io.reactivex.Flowable under the name the first commit uses (b.b.c_2).
package b.b;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class c_2<T> extends Flowable<T> {

    private final Flowable<T> source;

    public c_2(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    // onBackpressureBuffer
    public final c_2<T> b() {
        return new c_2<>(onBackpressureBuffer());
    }

    // subscribeOn
    public final c_2<T> b(Scheduler scheduler) {
        return new c_2<>(subscribeOn(scheduler));
    }

    // observeOn
    public final c_2<T> a(Scheduler scheduler) {
        return new c_2<>(observeOn(scheduler));
    }

    public final Disposable a(b.b.d.e_2<? super T> onNext, b.b.d.e_2<? super Throwable> onError,
            b.b.d.a_2 onComplete, b.b.d.e_2<? super Subscription> onSubscribe) {
        return subscribe(onNext::a, onError::a, onComplete::a, onSubscribe::a);
    }
}
