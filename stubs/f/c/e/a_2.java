// Adapter: rx.internal.util.ActionSubscriber (RxJava 1) under the name the first commit uses (f.c.e.a_2).
package f.c.e;

import rx.internal.util.ActionSubscriber;

public final class a_2<T> extends rx.Subscriber<T> {
    private final ActionSubscriber<T> subscriber;

    public a_2(f.b.b_2<? super T> onNext, f.b.b_2<Throwable> onError, f.b.a_2 onCompleted) {
        subscriber = new ActionSubscriber<T>(onNext::a, onError::a, onCompleted::a);
    }

    @Override
    public void onNext(T t) {
        subscriber.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    @Override
    public void onCompleted() {
        subscriber.onCompleted();
    }
}
