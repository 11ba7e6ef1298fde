// Adapter: io.reactivex.Observable under the name the first commit uses (b.b.j).
package b.b;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Forwards each subscriber to the wrapped Observable, whereas RxJava's Observable is abstract and
 * its operators return RxJava's own classes, so every operator here wraps its result again in this
 * class.
 */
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
    public final <R> j<R> b(Function<? super T, ? extends R> mapper) {
        return new j<>(this.<R>map(mapper));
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
    public final <U> j<U> a(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        return new j<>(this.<U>flatMapIterable(mapper));
    }

    // take(1)
    public final j<T> a() {
        return new j<>(take(1));
    }

    public final Disposable a(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    public final Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    public final Disposable c(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }
}
