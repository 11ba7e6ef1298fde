package com.telvovia.stbemu.player;

import com.b.a.a.e_2;

/**
 * Accepts only non-empty strings; a null or non-String argument throws.
 */
final class NonEmptyStringPredicate implements e_2 {

    private static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    private NonEmptyStringPredicate() {}

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public final boolean a(Object o) {
        return !((String)o).isEmpty();
    }
}
