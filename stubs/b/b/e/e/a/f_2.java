// Adapter: io.reactivex.internal.operators.flowable.FlowableInternalHelper under the name the first commit uses (b.b.e.e.a.f_2).
package b.b.e.e.a;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import org.reactivestreams.Subscription;

public final class f_2 {

    // RequestMax
    public enum a_2 implements b.b.d.e_2<Subscription> {
        INSTANCE;

        @Override
        public void a(Subscription subscription) throws Exception {
            FlowableInternalHelper.RequestMax.INSTANCE.accept(subscription);
        }
    }
}
