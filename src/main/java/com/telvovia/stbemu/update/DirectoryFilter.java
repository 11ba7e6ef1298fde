package com.telvovia.stbemu.update;

import com.b.a.a.e_2;

import java.io.File;

/**
 * Accepts existing directories: candidates for the updates' temp dir.
 */
final class DirectoryFilter implements e_2 {

    private static final DirectoryFilter INSTANCE = new DirectoryFilter();

    private DirectoryFilter() {}

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean a(Object file) {
        return ((File) file).isDirectory();
    }
}
