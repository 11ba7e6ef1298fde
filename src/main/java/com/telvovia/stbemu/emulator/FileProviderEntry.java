/*
 * Pairs a URL scheme with the VFS provider for it. BaseFirmware.addFileProvider registers the
 * provider under that scheme in the firmware's own file system manager.
 */
package com.telvovia.stbemu.emulator;

import org.apache.commons.vfs2.provider.FileProvider;

/**
 * A VFS provider and the URL scheme it serves in the firmware's file system.
 */
public final class FileProviderEntry {
    public final String scheme;
    public final FileProvider provider;

    public FileProviderEntry(String scheme, FileProvider provider) {
        this.scheme = scheme;
        this.provider = provider;
    }
}
