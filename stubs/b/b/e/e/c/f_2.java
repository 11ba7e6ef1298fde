// Adapter: ObservableElementAtMaybe at index 0 under the name the first commit uses (b.b.e.e.c.f_2).
package b.b.e.e.c;

import io.reactivex.Observable;

public final class f_2<T> extends b.b.f_2<T> {

    // Element 0 as a Maybe; an empty source ends in NoSuchElementException (DESIGN §4), hence firstOrError.
    public f_2(Observable<T> source) {
        super(source.firstOrError().toMaybe());
    }
}
