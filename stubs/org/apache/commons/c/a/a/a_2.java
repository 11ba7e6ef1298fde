// Adapter: org.apache.commons.compress.archivers.tar.TarArchiveEntry under the name the first commit uses (org.apache.commons.c.a.a.a_2).
package org.apache.commons.c.a.a;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;

public final class a_2 {
    // getName()
    public final String a;
    private final TarArchiveEntry entry;

    a_2(TarArchiveEntry entry) {
        this.entry = entry;
        this.a = entry.getName();
    }

    // isDirectory()
    public boolean f() {
        return entry.isDirectory();
    }
}
