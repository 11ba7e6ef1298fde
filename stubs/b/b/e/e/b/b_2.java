// Adapter: io.reactivex.internal.operators.maybe.MaybeCallbackObserver under the name the first commit uses (b.b.e.e.b.b_2).
package b.b.e.e.b;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

public final class b_2<T> implements MaybeObserver<T> {

    private final MaybeCallbackObserver<T> observer;

    public b_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError,
            Action onComplete) {
        observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
