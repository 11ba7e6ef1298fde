/*
 * Carries one track's id, name and languages as final fields that the player package reads
 * directly.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.core.api.media.MediaTrack;

/**
 * A track known only by its id, name and languages.
 */
final class DefaultMediaTrack implements MediaTrack {

    final int id;
    final String name;
    /**
     * The array is kept as passed, not copied, so later changes made by the caller show here.
     */
    final String[] languages;

    DefaultMediaTrack(int id, String name, String[] languages) {
        this.id = id;
        this.name = name;
        this.languages = languages;
    }
}
