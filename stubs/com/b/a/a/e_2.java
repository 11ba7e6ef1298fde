// Adapter: com.annimon.stream.function.Predicate under the name the first commit uses (com.b.a.a.e_2).
package com.b.a.a;

public interface e_2<T> {
    boolean a(T t);
}
