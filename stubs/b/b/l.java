// Adapter: io.reactivex.ObservableOnSubscribe under the name the first commit uses (b.b.l).
package b.b;

public interface l<T> {

    // subscribe
    void a(k<T> emitter) throws Exception;
}
