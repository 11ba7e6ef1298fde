// Adapter: io.reactivex.ObservableEmitter under the name the first commit uses (b.b.k).
package b.b;

import io.reactivex.ObservableEmitter;

public final class k<T> {

    private final ObservableEmitter<T> emitter;

    k(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    // onNext
    public void a(T value) {
        emitter.onNext(value);
    }

    // onError
    public void a(Throwable error) {
        emitter.onError(error);
    }

    // onComplete
    public void o_() {
        emitter.onComplete();
    }
}
