package com.telvovia.stbemu.core.api.media;

/**
 * An audio, video or subtitle track of the playing media.
 */
public interface MediaTrack {}
