package com.telvovia.stbemu.update;

import com.b.a.a.e_2;

/**
 * Accepts the one language the update news should be in.
 */
final class LanguageFilter implements e_2<String> {

    private final String language;

    LanguageFilter(String language) {
        this.language = language;
    }

    @Override
    public final boolean a(String candidate) {
        return candidate.equals(language);
    }
}
