package com.telvovia.stbemu.player.model;

import com.b.a.d_2;

/**
 * What a player plays next: the caller sets the media URL and the start position (ms) before
 * start2().
 */
public final class PlayerDataStore {

    private String mediaUrl;
    private Long startPosition;

    public d_2<String> getMediaUrl() {
        return d_2.b(mediaUrl);
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public d_2<Long> getStartPosition() {
        return d_2.b(startPosition);
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }
}
