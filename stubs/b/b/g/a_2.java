// Adapter: io.reactivex.schedulers.Schedulers under the name the first commit uses (b.b.g.a_2).
package b.b.g;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    // computation
    public static b.b.o a() {
        return new b.b.o(Schedulers.computation());
    }

    // io
    public static b.b.o b() {
        return new b.b.o(Schedulers.io());
    }
}
