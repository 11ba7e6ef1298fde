/*
 * Shared Function that turns a HashSet into a Stream over its elements, for flattening sets inside
 * a Stream pipeline.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import java.util.HashSet;

final class SetToIterableFunction implements Function {

    private static final SetToIterableFunction INSTANCE = new SetToIterableFunction();

    private SetToIterableFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Casting to HashSet means any other Set implementation throws ClassCastException.
     */
    @Override
    public final Object apply(Object s) {
        HashSet set = (HashSet) s;
        return Stream.of(set);
    }
}
