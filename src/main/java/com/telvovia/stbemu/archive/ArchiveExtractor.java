/*
 * Unpacks a gzip-compressed tar archive into a destination directory and reports through the
 * emitter passed to a. Entries are read one at a time from a single chained stream. Directories
 * are created, and regular files are created new and filled from the tar stream. Entries whose
 * canonical path would fall outside the destination are skipped. Each new file's name goes to
 * emitter.a before its bytes are copied. emitter.o_ is called when the destination cannot be
 * created or after the last entry, and an IOException is passed to emitter.a instead.
 */
package com.telvovia.stbemu.archive;

import b.b.k;
import b.b.l;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import timber.log.Timber;

public final class ArchiveExtractor implements l {
    private final File destination;
    private final File archive;

    @Override
    public final void a(k emitter) {
        File destination = this.destination;
        File archive = this.archive;

        try {
            // exists is checked first because mkdirs returns false for a directory that is already
            // there, which would otherwise end the method early.
            if (!destination.exists() && !destination.mkdirs()) {
                Timber.w("Cannot create destination directory %s", destination);
                emitter.o_();
                return;
            }

            TarArchiveInputStream archiveInputStream = new TarArchiveInputStream(
                    new GzipCompressorInputStream(
                            new BufferedInputStream(new FileInputStream(archive))));

            // The trailing separator makes the prefix test exact. With destination /data/out, an
            // entry resolving to /data/outside/x starts with /data/out but not with /data/out/, so
            // it is skipped. An entry resolving to the destination itself is skipped as well.
            String destinationPath = destination.getCanonicalPath() + File.separator;
            TarArchiveEntry entry = archiveInputStream.getNextTarEntry();
            while (entry != null) {
                File outputFile = new File(destination, entry.getName());

                // entries must stay inside the destination directory
                if (!outputFile.getCanonicalPath().startsWith(destinationPath)) {
                    Timber.w("Skipping entry outside destination directory %s", entry.getName());
                } else if (!entry.isDirectory()) {
                    // A file's folder may have no entry of its own in the archive.
                    outputFile.getParentFile().mkdirs();
                    // createNewFile returns false when the file already exists, so an existing
                    // file is never overwritten; a second entry with the same name is logged and
                    // skipped.
                    if (outputFile.createNewFile()) {
                        emitter.a(outputFile.getName());

                        byte[] buffer = new byte[1024];
                        BufferedOutputStream bos = new BufferedOutputStream(
                                new FileOutputStream(outputFile));

                        int nRead;
                        try {
                            // On a tar stream, read returns -1 at the end of the current entry
                            // rather than the whole archive, so this loop copies exactly one
                            // entry's bytes.
                            while ((nRead = archiveInputStream.read(buffer)) != -1) {
                                bos.write(buffer, 0, nRead);
                            }
                        } finally {
                            bos.close();
                        }
                    } else {
                        Timber.w("Cannot create file %s", outputFile.getName());
                    }
                } else {
                    // mkdirs also returns false when the directory already exists, for example
                    // when an earlier file entry created it as a parent, so this is only a debug
                    // message.
                    if (!outputFile.mkdirs()) {
                        Timber.d("Cannot create sub directory %s", entry.getName());
                    }
                }

                entry = archiveInputStream.getNextTarEntry();
            }

            archiveInputStream.close();

            emitter.o_();
        } catch (IOException e) {
            emitter.a(e);
        }
    }

    public ArchiveExtractor(File destination, File archive) {
        this.destination = destination;
        this.archive = archive;
    }
}
