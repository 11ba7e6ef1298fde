// Adapter: io.reactivex.plugins.RxJavaPlugins.onAssembly under the name the first commit uses (b.b.f.a_2).
package b.b.f;

// The adapters build through RxJava's public operators, which already call onAssembly, so each
// overload returns its argument.
public final class a_2 {

    public static <T> b.b.c_2<T> a(b.b.c_2<T> source) {
        return source;
    }

    public static <T> b.b.j<T> a(b.b.j<T> source) {
        return source;
    }
}
