// Adapter: io.reactivex.BackpressureStrategy, which ProGuard turned into ints (b.b.a_2).
package b.b;

public final class a_2 {

    // BackpressureStrategy.BUFFER.ordinal() + 1
    public static final int BUFFER$2b037b2f = 3;
}
