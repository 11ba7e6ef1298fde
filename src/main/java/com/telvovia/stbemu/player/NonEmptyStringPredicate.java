/*
 * Predicate for Optional.filter that passes a String only when it is non-empty; a value that is
 * not a String fails the cast, and null throws NullPointerException.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;


final class NonEmptyStringPredicate implements Predicate {

    private static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    private NonEmptyStringPredicate() {}

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object o) {
        return !((String)o).isEmpty();
    }
}
