// Adapter: MaybeObserveOn (Maybe.observeOn) under the name the first commit uses (b.b.e.e.b.c_2).
package b.b.e.e.b;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;

public final class c_2<T> extends b.b.f_2<T> {

    public c_2(Maybe<T> source, Scheduler scheduler) {
        super(source.observeOn(scheduler));
    }
}
