// Adapter: rx.Observable (RxJava 1) under the name the first commit uses (f.d_2).
package f;

public class d_2<T> {
    protected final rx.Observable<T> observable;

    public d_2(rx.Observable<T> observable) {
        this.observable = observable;
    }

    // lift(Operator)
    public final <R> d_2<R> a(rx.Observable.Operator<? extends R, ? super T> operator) {
        return new d_2<R>(observable.lift(operator));
    }

    // subscribe(Action1)
    public final rx.Subscription a(f.b.b_2<? super T> onNext) {
        return observable.subscribe(onNext::a);
    }

    // Observable.subscribe(Subscriber, Observable)
    public static <T> rx.Subscription a(rx.Subscriber<? super T> subscriber, d_2<T> source) {
        return source.observable.subscribe(subscriber);
    }
}
