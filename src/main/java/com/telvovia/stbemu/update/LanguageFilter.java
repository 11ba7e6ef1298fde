/*
 * Predicate over language codes that accepts only an exact, case-sensitive match with the code
 * given at construction. A null candidate throws NullPointerException.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Predicate;


/**
 * Accepts the one language the update news should be in.
 */
final class LanguageFilter implements Predicate<String> {

    private final String language;

    LanguageFilter(String language) {
        this.language = language;
    }

    @Override
    public final boolean test(String candidate) {
        return candidate.equals(language);
    }
}
