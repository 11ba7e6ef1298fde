// Adapter: rx.functions.Action0 (RxJava 1) under the name the first commit uses (f.b.a_2).
package f.b;

public interface a_2 {
    void a();
}
