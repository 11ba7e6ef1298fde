/*
 * Holds an optional media URL and start position, both empty until set.
 */
package com.telvovia.stbemu.player.model;

import com.annimon.stream.Optional;

/**
 * What a player plays next: the caller sets the media URL and the start position (ms) before
 * start2().
 */
public final class PlayerDataStore {

    private String mediaUrl;
    /**
     * Boxed so that null can mean unset; setStartPosition takes a primitive, so once set it cannot
     * return to empty.
     */
    private Long startPosition;

    public Optional<String> getMediaUrl() {
        return Optional.ofNullable(mediaUrl);
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Optional<Long> getStartPosition() {
        return Optional.ofNullable(startPosition);
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }
}
