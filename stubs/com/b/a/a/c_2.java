// Adapter: com.annimon.stream.function.Function under the name the first commit uses (com.b.a.a.c_2).
package com.b.a.a;

public interface c_2<T, R> {
    R a(T t);
}
