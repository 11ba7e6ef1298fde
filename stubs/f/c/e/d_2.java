// Adapter: rx.internal.util.RxRingBuffer (RxJava 1) under the name the first commit uses (f.c.e.d_2).
package f.c.e;

public final class d_2 {
    public static final int a = rx.internal.util.RxRingBuffer.SIZE;
}
