package com.telvovia.stbemu.util.log;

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
        g.a.a_2.a("%s: %s", tag, message);
    }
}
