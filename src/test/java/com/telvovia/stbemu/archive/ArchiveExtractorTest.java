/*
 * Builds small .tar.gz files with Commons Compress in a temporary folder, wraps an
 * ArchiveExtractor with b.b.j.a and subscribes a TestObserver. It then checks the emitted names,
 * the terminal event and the files on disk. The cases are: nested files, including a folder with
 * no entry of its own; an entry whose path climbs out of the destination; a file that already
 * exists; and an archive that is missing. Emitted values are the base names of the files actually
 * written, in archive order.
 */
package com.telvovia.stbemu.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiveExtractorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a .tar.gz; a name ending in "/" is a folder, others hold their own name as text. */
    private File archive(String... names) throws IOException {
        // The file name is the same on every call, and TemporaryFolder.newFile throws if the file
        // exists, so archive() can be used only once per test.
        File file = tmp.newFile("firmware.tar.gz");
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(
                new GzipCompressorOutputStream(new FileOutputStream(file)))) {
            for (String name : names) {
                TarArchiveEntry entry = new TarArchiveEntry(name);
                // A file's content is its own entry name, so "js/main.js" holds the text
                // "js/main.js" and the reads below can be checked against the path.
                byte[] data = name.getBytes(StandardCharsets.UTF_8);
                // A tar entry needs its size set before its data is written. Folder entries keep
                // size zero and get no data.
                if (!name.endsWith("/")) {
                    entry.setSize(data.length);
                }
                tar.putArchiveEntry(entry);
                if (!name.endsWith("/")) {
                    tar.write(data);
                }
                tar.closeArchiveEntry();
            }
        }
        return file;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * test() subscribes at once, so the observer has recorded every value and the terminal event
     * by the time it is returned.
     */
    private static TestObserver<Object> extract(File destination, File archive) {
        return b.b.j.a(new ArchiveExtractor(destination, archive)).test();
    }

    @Test
    public void extractsFilesAndFoldersIntoNewFolder() throws IOException {
        // css/ has no folder entry of its own
        File archive = archive("index.html", "js/", "js/main.js", "css/site.css");
        // The destination and its parent do not exist yet, so the extractor has to create the
        // folders.
        File destination = new File(tmp.getRoot(), "out/portal");

        // The "js/" folder entry emits nothing; only the three written files are reported, by base
        // name.
        extract(destination, archive).assertValues("index.html", "main.js", "site.css").assertComplete();

        assertEquals("index.html", read(new File(destination, "index.html")));
        assertEquals("js/main.js", read(new File(destination, "js/main.js")));
        assertEquals("css/site.css", read(new File(destination, "css/site.css")));
    }

    @Test
    public void skipsEntriesOutsideAndKeepsExistingFiles() throws IOException {
        // "../x" resolves to the temporary root, outside the destination. "kept.txt" is written to
        // disk with other content before extracting.
        File archive = archive("../x", "kept.txt", "new.txt");
        File destination = tmp.newFolder("out");
        File kept = new File(destination, "kept.txt");
        Files.write(kept.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        // Only "new.txt" is reported. "../x" is skipped and the existing "kept.txt" is left
        // unchanged.
        extract(destination, archive).assertValues("new.txt").assertComplete();

        assertFalse(new File(tmp.getRoot(), "x").exists());
        assertEquals("old", read(kept));
        assertTrue(new File(destination, "new.txt").exists());
    }

    @Test
    public void missingArchiveIsAnError() {
        // A missing archive ends in a FileNotFoundException error with no values, rather than
        // completing.
        extract(new File(tmp.getRoot(), "out"), new File(tmp.getRoot(), "none.tar.gz"))
                .assertNoValues()
                .assertError(FileNotFoundException.class);
    }
}
