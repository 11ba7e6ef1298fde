// Adapter: ObservableElementAtMaybe at index 0 under the name the first commit uses (b.b.e.e.c.f_2).
package b.b.e.e.c;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;

public final class f_2<T> extends Maybe<T> {

    private final Maybe<T> first;

    // Element 0 as a Maybe; an empty source ends in NoSuchElementException, hence firstOrError.
    public f_2(Observable<T> source) {
        // Empty sources error here; Observable.elementAt(0) would complete empty instead.
        first = source.firstOrError().toMaybe();
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        first.subscribe(observer);
    }
}
