// Adapter: io.reactivex.Maybe under the name the first commit uses (b.b.f_2).
package b.b;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public class f_2<T> extends Maybe<T> {

    private final Maybe<T> source;

    public f_2(Maybe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }

    // subscribe(MaybeObserver)
    public final void a(MaybeObserver<? super T> observer) {
        subscribe(observer);
    }
}
