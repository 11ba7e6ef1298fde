package com.telvovia.stbemu.update;

import java.util.Collections;

/**
 * Turns each {downloaded, total} pair into the DownloadProgress the dialog shows.
 */
final class DownloadProgressFunction implements b.b.d.f_2 {

    private final UpdateManager manager;

    DownloadProgressFunction(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object a(Object progress) {
        long[] bytes = (long[]) progress;
        return Collections.singletonList(manager.new DownloadProgress(bytes[0], bytes[1]));
    }
}
