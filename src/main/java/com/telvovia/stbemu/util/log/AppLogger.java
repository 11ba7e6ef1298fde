/*
 * Wraps Timber so each debug line reads "SimpleName: message". The tag is fixed when forClass
 * creates the logger.
 */
package com.telvovia.stbemu.util.log;

import timber.log.Timber;

/** A logger that prefixes each message with its class's simple name. */
public final class AppLogger {
    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public static AppLogger forClass(Class<?> cls) {
        return new AppLogger(cls.getSimpleName());
    }

    public final void log(String message) {
        // The message is passed as an argument, not as the format, so percent signs in it print as
        // text.
        Timber.d("%s: %s", tag, message);
    }
}
