// Adapter: io.reactivex.functions.Function under the name the first commit uses (b.b.d.f_2).
package b.b.d;

public interface f_2<T, R> {

    // apply
    R a(T t) throws Exception;
}
