package com.telvovia.stbemu.player;

import com.b.a.a.e_2;

/**
 * Accepts only non-null values greater than zero; a non-Long argument throws.
 */
final class PositiveLongPredicate implements e_2 {

    private static final PositiveLongPredicate INSTANCE = new PositiveLongPredicate();

    private PositiveLongPredicate() {}

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public final boolean a(Object o) {

        // Zero is rejected, so a start position of 0 causes no seek.
        final Long value = (Long)o;

        return (value != null) && (value > 0);
    }
}
