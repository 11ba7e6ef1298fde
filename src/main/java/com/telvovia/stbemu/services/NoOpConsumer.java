/*
 * Shared Consumer whose accept ignores its argument, usable wherever a callback is required but
 * nothing should happen.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;

final class NoOpConsumer implements Consumer {

    private static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object s) {}
}
