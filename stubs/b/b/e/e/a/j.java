// Adapter: FlowableOnBackpressureDrop (Flowable.onBackpressureDrop()) under the name the first commit uses (b.b.e.e.a.j).
package b.b.e.e.a;

import io.reactivex.Flowable;

public final class j<T> extends b.b.c_2<T> {

    public j(Flowable<T> source) {
        super(source.onBackpressureDrop());
    }
}
