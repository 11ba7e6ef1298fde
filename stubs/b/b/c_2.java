// Adapter: io.reactivex.Flowable under the name the first commit uses (b.b.c_2).
package b.b;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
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

    public final Disposable a(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Consumer<? super Subscription> onSubscribe) {
        return subscribe(onNext, onError, onComplete, onSubscribe);
    }
}
