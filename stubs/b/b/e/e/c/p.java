// Adapter: ObservableOnErrorReturn (Observable.onErrorReturn) under the name the first commit uses (b.b.e.e.c.p).
package b.b.e.e.c;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class p<T> extends b.b.j<T> {

    public p(Observable<T> source, Function<? super Throwable, ? extends T> valueSupplier) {
        super(source.onErrorReturn(valueSupplier));
    }
}
