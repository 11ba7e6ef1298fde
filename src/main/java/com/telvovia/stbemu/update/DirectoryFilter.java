/*
 * One shared stateless predicate whose test casts each element to File, so a stream of any other
 * type fails with ClassCastException. Missing paths and plain files are rejected.
 */
package com.telvovia.stbemu.update;


import com.annimon.stream.function.Predicate;
import java.io.File;

/**
 * Accepts existing directories: candidates for the updates' temp dir.
 */
final class DirectoryFilter implements Predicate {

    private static final DirectoryFilter INSTANCE = new DirectoryFilter();

    private DirectoryFilter() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object file) {
        return ((File) file).isDirectory();
    }
}
