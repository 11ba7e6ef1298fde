/*
 * Maps each {downloaded, total} long array from the download into a one-element list holding a
 * DownloadProgress, which is built through the UpdateManager instance.
 */
package com.telvovia.stbemu.update;

import io.reactivex.functions.Function;
import java.util.Collections;

/**
 * Turns each {downloaded, total} pair into the DownloadProgress the dialog shows.
 */
final class DownloadProgressFunction implements Function {

    private final UpdateManager manager;

    DownloadProgressFunction(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object progress) {
        long[] bytes = (long[]) progress;
        // Example: {4096, 8192} gives [DownloadProgress(4096, 8192)]. Index 0 holds the bytes so
        // far and index 1 the total.
        return Collections.singletonList(manager.new DownloadProgress(bytes[0], bytes[1]));
    }
}
