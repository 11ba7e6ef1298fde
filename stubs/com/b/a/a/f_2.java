// Adapter: com.annimon.stream.function.Supplier under the name the first commit uses (com.b.a.a.f_2).
package com.b.a.a;

public interface f_2<T> {
    T a();
}
