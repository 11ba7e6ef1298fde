// Adapter: FlowableFromObservable (Observable.toFlowable(MISSING)) under the name the first commit uses (b.b.e.e.a.e_2).
package b.b.e.e.a;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

public final class e_2<T> extends b.b.c_2<T> {

    public e_2(Observable<T> source) {
        super(source.toFlowable(BackpressureStrategy.MISSING));
    }
}
