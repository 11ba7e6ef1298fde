// Adapter: io.reactivex.subjects.PublishSubject under the name the first commit uses (b.b.h.a_2).
package b.b.h;

import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public final class a_2<T> extends b.b.j<T> {

    private final PublishSubject<T> subject;

    private a_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    // create
    public static <T> a_2<T> b() {
        return new a_2<>(PublishSubject.<T>create());
    }

    // onNext
    public void a_(T value) {
        subject.onNext(value);
    }

    // onComplete
    public void l_() {
        subject.onComplete();
    }

    // filter; declared here only, as on b.b.j it would make MainActivity:571 ambiguous
    public b.b.j<T> a(Predicate<? super T> predicate) {
        return new b.b.j<>(filter(predicate));
    }
}
