// Adapter: com.annimon.stream.function.Consumer under the name the first commit uses (com.b.a.a.b_2).
package com.b.a.a;

public interface b_2<T> {
    void a(T t);
}
