// Adapter: rx.schedulers.Schedulers (RxJava 1) under the name the first commit uses (f.g.a_2).
package f.g;

import rx.schedulers.Schedulers;

public final class a_2 {
    public static f.g_2 a() {
        return new f.g_2(Schedulers.newThread());
    }

    public static f.g_2 b() {
        return new f.g_2(Schedulers.computation());
    }
}
