/*
 * Casts each incoming value to InputStream and returns b.b.j.a applied to a YamlParser built from
 * that stream and this function's shared YamlSourceHolder. A value of another type throws
 * ClassCastException.
 */
package com.telvovia.stbemu.config.yaml;

import io.reactivex.functions.Function;
import java.io.InputStream;

public final class YamlMapFunction implements Function {
    private final YamlSourceHolder parser;

    public YamlMapFunction(YamlSourceHolder parser) {
        this.parser = parser;
    }

    @Override
    public final Object apply(Object t) {
        YamlSourceHolder parser = this.parser;
        InputStream stream = (InputStream) t;
        return b.b.j.a(new YamlParser(parser, stream));
    }
}
