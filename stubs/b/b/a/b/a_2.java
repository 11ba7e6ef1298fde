// Adapter: io.reactivex.android.schedulers.AndroidSchedulers under the name the first commit uses (b.b.a.b.a_2).
package b.b.a.b;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    // mainThread
    public static b.b.o a() {
        return new b.b.o(AndroidSchedulers.mainThread());
    }
}
