// Adapter: timber.log.Timber under the name the first commit uses (g.a.a_2).
package g.a;

import timber.log.Timber;

public final class a_2 {
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(Throwable t) {
        Timber.d(t);
    }

    public static void b(String message) {
        Timber.i(message);
    }

    public static void c(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void c(Throwable t) {
        Timber.e(t);
    }

    public static void d(String message, Object... args) {
        Timber.e(message, args);
    }
}
