// Adapter: dagger.internal.Preconditions under the name the first commit uses (a.a.c_2).
package a.a;

public final class c_2 {
    // checkNotNull(T)
    public static <T> T a(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }
}
