// Adapter: rx.functions.Action1 (RxJava 1) under the name the first commit uses (f.b.b_2).
package f.b;

public interface b_2<T> {
    void a(T t);
}
