/*
 * Opens the given file as a FileInputStream and passes it to emitter.a. If the file cannot be
 * opened, the exception message is printed to standard error and emitter.o_ is still called.
 */
package com.telvovia.stbemu.config.yaml;

import b.b.k;
import b.b.l;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileStreamSource implements l {

    private final File file;

    public FileStreamSource(File file) {
        this.file = file;
    }

    @Override
    public final void a(k emitter) {
        File file = this.file;
        try {
            emitter.a(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            System.err.print(e.getMessage());
        }

        emitter.o_();
    }
}
