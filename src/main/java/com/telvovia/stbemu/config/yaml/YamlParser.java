/*
 * Reads YAML from the stream into a YamlConfig using a Jackson ObjectMapper backed by YAMLFactory.
 * It stores the result on the holder's sourceProvider field and passes the same object to
 * emitter.a.
 */
package com.telvovia.stbemu.config.yaml;

import b.b.k;
import b.b.l;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;
import java.io.InputStream;
import org.apache.commons.io.IOUtils;

final class YamlParser implements l {

    private final YamlSourceHolder parser;
    private final InputStream stream;

    YamlParser(YamlSourceHolder parser, InputStream stream) {
        this.parser = parser;
        this.stream = stream;
    }

    @Override
    public final void a(k emitter) throws IOException {
        YamlSourceHolder parser = this.parser;
        InputStream stream = this.stream;
        ObjectMapper mapper = new ObjectMapper(new YAMLFactory());
        try {
            // Each parse overwrites sourceProvider on the shared holder, so the holder keeps only
            // the most recent configuration.
            parser.sourceProvider = mapper.readValue(stream, YamlConfig.class);
            emitter.a(parser.sourceProvider);
        } finally {
            // The stream is closed whether parsing succeeds or throws. A parse failure surfaces as
            // an IOException from a and skips emitter.o_.
            IOUtils.closeQuietly(stream);
        }

        emitter.o_();
    }
}
