package com.telvovia.stbemu.services;

final class NoOpConsumer implements com.b.a.a.b_2 {

    private static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(Object s) {}
}
