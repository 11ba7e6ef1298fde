// Adapter: io.reactivex.internal.functions.ObjectHelper under the name the first commit uses (b.b.e.b.b_2).
package b.b.e.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {

    // requireNonNull
    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
