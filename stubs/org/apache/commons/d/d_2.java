// Adapter: org.apache.commons.io.IOUtils under the name the first commit uses (org.apache.commons.d.d_2).
package org.apache.commons.d;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public final class d_2 {
    // closeQuietly(InputStream)
    @SuppressWarnings("deprecation")
    public static void a(InputStream input) {
        IOUtils.closeQuietly(input);
    }
}
