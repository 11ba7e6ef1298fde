// Adapter: ObservableOnErrorReturn (Observable.onErrorReturn) under the name the first commit uses (b.b.e.e.c.p).
package b.b.e.e.c;

import io.reactivex.Observable;

public final class p<T> extends b.b.j<T> {

    public p(Observable<T> source, b.b.d.f_2<? super Throwable, ? extends T> valueSupplier) {
        super(source.onErrorReturn(valueSupplier::a));
    }
}
