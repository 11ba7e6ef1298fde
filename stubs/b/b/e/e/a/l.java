// Adapter: FlowableOnBackpressureLatest (Flowable.onBackpressureLatest()) under the name the first commit uses (b.b.e.e.a.l).
package b.b.e.e.a;

import io.reactivex.Flowable;

public final class l<T> extends b.b.c_2<T> {

    public l(Flowable<T> source) {
        super(source.onBackpressureLatest());
    }
}
