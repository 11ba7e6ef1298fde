// Adapter: io.reactivex.Observable under the name the first commit uses (b.b.j).
package b.b;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class j<T> extends Observable<T> {

    private final Observable<T> source;

    public j(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    // create
    public static <T> j<T> a(l<T> source) {
        return new j<>(Observable.<T>create(emitter -> source.a(new k<>(emitter))));
    }

    // just
    public static <T> j<T> a(T item) {
        return new j<>(Observable.just(item));
    }

    // fromIterable
    public static <T> j<T> a(Iterable<? extends T> source) {
        return new j<>(Observable.fromIterable(source));
    }

    // map
    public final <R> j<R> b(b.b.d.f_2<? super T, ? extends R> mapper) {
        return new j<>(this.<R>map(mapper::a));
    }

    // subscribeOn
    public final j<T> b(Scheduler scheduler) {
        return new j<>(subscribeOn(scheduler));
    }

    // observeOn
    public final j<T> a(Scheduler scheduler) {
        return new j<>(observeOn(scheduler));
    }

    // flatMapIterable
    public final <U> j<U> a(b.b.d.f_2<? super T, ? extends Iterable<? extends U>> mapper) {
        return new j<>(this.<U>flatMapIterable(mapper::a));
    }

    // take(1)
    public final j<T> a() {
        return new j<>(take(1));
    }

    public final Disposable a(b.b.d.e_2<? super T> onNext, b.b.d.e_2<? super Throwable> onError,
            b.b.d.a_2 onComplete) {
        return subscribe(onNext::a, onError::a, onComplete::a);
    }

    public final Disposable b(b.b.d.e_2<? super T> onNext, b.b.d.e_2<? super Throwable> onError) {
        return subscribe(onNext::a, onError::a);
    }

    public final Disposable c(b.b.d.e_2<? super T> onNext) {
        return subscribe(onNext::a);
    }
}
