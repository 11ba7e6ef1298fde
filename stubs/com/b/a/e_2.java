// Adapter: com.annimon.stream.Stream under the name the first commit uses (com.b.a.e_2).
package com.b.a;

import java.util.Map;

import com.annimon.stream.Stream;

public final class e_2<T> {
    private final Stream<T> stream;

    private e_2(Stream<T> stream) {
        this.stream = stream;
    }

    // of(Iterable)
    public static <T> e_2<T> a(Iterable<? extends T> iterable) {
        return new e_2<T>(Stream.of(iterable));
    }

    // of(Map)
    public static <K, V> e_2<Map.Entry<K, V>> a(Map<K, V> map) {
        return new e_2<Map.Entry<K, V>>(Stream.of(map));
    }

    // of(T...)
    @SafeVarargs
    public static <T> e_2<T> a(T... values) {
        return new e_2<T>(Stream.of(values));
    }

    // filter(Predicate)
    public e_2<T> a(com.b.a.a.e_2<? super T> predicate) {
        return new e_2<T>(stream.filter(predicate::a));
    }

    // map(Function)
    public <R> e_2<R> a(com.b.a.a.c_2<? super T, ? extends R> mapper) {
        return new e_2<R>(stream.map(mapper::a));
    }

    // peek(Consumer)
    public e_2<T> a(com.b.a.a.b_2<? super T> action) {
        return new e_2<T>(stream.peek(action::a));
    }

    // forEach(Consumer)
    public void b(com.b.a.a.b_2<? super T> action) {
        stream.forEach(action::a);
    }

    // findFirst()
    public d_2<T> c() {
        return new d_2<T>(stream.findFirst());
    }
}
