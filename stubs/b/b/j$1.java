// Adapter: io.reactivex.Observable$1, the BackpressureStrategy switch map of toFlowable (b.b.j$1).
package b.b;

import io.reactivex.BackpressureStrategy;

public final class j$1 {

    // Indexed by ordinal (= the b.b.a_2 int - 1); as in rxjava 2.2.21, BUFFER stays 0 (switch default).
    public static final int[] a = new int[BackpressureStrategy.values().length];

    static {
        a[BackpressureStrategy.DROP.ordinal()] = 1;
        a[BackpressureStrategy.LATEST.ordinal()] = 2;
        a[BackpressureStrategy.MISSING.ordinal()] = 3;
        a[BackpressureStrategy.ERROR.ordinal()] = 4;
    }
}
