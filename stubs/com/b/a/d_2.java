// Adapter: com.annimon.stream.Optional under the name the first commit uses (com.b.a.d_2).
package com.b.a;

import com.annimon.stream.Optional;

public final class d_2<T> {
    private final Optional<T> optional;

    d_2(Optional<T> optional) {
        this.optional = optional;
    }

    // empty()
    public static <T> d_2<T> a() {
        return new d_2<T>(Optional.<T>empty());
    }

    // ofNullable(T)
    public static <T> d_2<T> b(T value) {
        return new d_2<T>(Optional.ofNullable(value));
    }

    // get()
    public T b() {
        return optional.get();
    }

    // isPresent()
    public boolean c() {
        return optional.isPresent();
    }

    // orElse(T)
    public T c(T other) {
        return optional.orElse(other);
    }

    // filter(Predicate)
    public d_2<T> a(com.b.a.a.e_2<? super T> predicate) {
        return new d_2<T>(optional.filter(predicate::a));
    }

    // map(Function)
    public <R> d_2<R> a(com.b.a.a.c_2<? super T, ? extends R> mapper) {
        return new d_2<R>(optional.map(mapper::a));
    }

    // ifPresent(Consumer)
    public void a(com.b.a.a.b_2<? super T> consumer) {
        optional.ifPresent(consumer::a);
    }
}
