/*
 * Shared, stateless Function that maps each Map.Entry it receives to that entry's value, for use
 * inside Stream pipelines.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Function;
import java.util.Map;

final class EntryValueFunction implements Function {

    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Throws ClassCastException if the element is not a Map.Entry.
     */
    @Override
    public final Object apply(Object s) {
        return ((Map.Entry) s).getValue();
    }
}
