// Adapter: org.apache.commons.compress.archivers.tar.TarArchiveInputStream under the name the first commit uses (org.apache.commons.c.a.a.b_2).
package org.apache.commons.c.a.a;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public final class b_2 extends TarArchiveInputStream {
    public b_2(InputStream in) {
        super(in);
    }

    // getNextTarEntry(); null at the end of the archive
    public a_2 a() throws IOException {
        TarArchiveEntry entry = getNextTarEntry();
        return entry == null ? null : new a_2(entry);
    }
}
