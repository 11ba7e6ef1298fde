/*
 * Predicate that filters the stored start position: it passes a Long only when it is non-null and
 * greater than zero, so 0 or a negative value means no seek.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;


final class PositiveLongPredicate implements Predicate {

    private static final PositiveLongPredicate INSTANCE = new PositiveLongPredicate();

    private PositiveLongPredicate() {}

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object o) {

        final Long value = (Long)o;

        return (value != null) && (value > 0);
    }
}
