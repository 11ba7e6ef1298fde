// Adapter: io.reactivex.plugins.RxJavaPlugins.onAssembly under the name the first commit uses (b.b.f.a_2).
package b.b.f;

// The Observable adapters build through RxJava's public operators, which already call onAssembly,
// so it returns its argument.
public final class a_2 {

    public static <T> b.b.j<T> a(b.b.j<T> source) {
        return source;
    }
}
