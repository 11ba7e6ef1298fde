// Adapter: FlowableOnBackpressureError under the name the first commit uses (b.b.e.e.a.k).
package b.b.e.e.a;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureError;
import io.reactivex.plugins.RxJavaPlugins;

public final class k<T> extends b.b.c_2<T> {

    // No public Flowable operator builds it; onAssembly as toFlowable(ERROR) does.
    public k(Flowable<T> source) {
        super(RxJavaPlugins.onAssembly(new FlowableOnBackpressureError<>(source)));
    }
}
