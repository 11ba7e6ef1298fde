// Adapter: io.reactivex.internal.functions.Functions under the name the first commit uses (b.b.e.b.a_2).
package b.b.e.b;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

public final class a_2 {

    // justFunction
    public static <T, U> b.b.d.f_2<T, U> b(U value) {
        Function<T, U> function = Functions.justFunction(value);
        return function::apply;
    }
}
