// Adapter: org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream under the name the first commit uses (org.apache.commons.c.b.b.a_2).
package org.apache.commons.c.b.b;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

public final class a_2 extends GzipCompressorInputStream {
    public a_2(InputStream in) throws IOException {
        super(in);
    }
}
