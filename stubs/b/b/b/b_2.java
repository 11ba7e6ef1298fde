// Adapter: io.reactivex.disposables.Disposable under the name the first commit uses (b.b.b.b_2).
package b.b.b;

import io.reactivex.disposables.Disposable;

public final class b_2 {

    private final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    // dispose
    public void a() {
        disposable.dispose();
    }
}
