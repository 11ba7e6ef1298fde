// Adapter: io.reactivex.functions.Consumer under the name the first commit uses (b.b.d.e_2).
package b.b.d;

public interface e_2<T> {

    // accept
    void a(T t) throws Exception;
}
