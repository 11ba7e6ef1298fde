// Adapter: rx.internal.operators.EmptyObservableHolder (RxJava 1) under the name the first commit uses (f.c.a.b_2).
package f.c.a;

public final class b_2 {
    // instance(), which is Observable.empty()
    public static <T> f.d_2<T> a() {
        return new f.d_2<T>(rx.Observable.<T>empty());
    }
}
