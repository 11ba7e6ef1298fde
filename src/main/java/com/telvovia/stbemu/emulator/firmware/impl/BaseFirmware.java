/*
 * Gives each firmware its own VFS file system manager, which is created and initialised together
 * with the firmware object. A firmware also records its profile configuration and creates sessions
 * bound to an activity. File providers are added one scheme at a time through addFileProvider.
 * Errors from VFS are logged and swallowed, both during initialisation and when a provider is
 * added.
 */
package com.telvovia.stbemu.emulator.firmware.impl;

import android.app.Activity;

import com.telvovia.stbemu.emulator.EmulatorSession;
import com.telvovia.stbemu.emulator.FileProviderEntry;
import com.telvovia.stbemu.emulator.firmware.base.config.ProfileConfig;
import com.telvovia.stbemu.player.api.firmware.Firmware;
import com.telvovia.stbemu.player.api.firmware.FirmwareFileSystem;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.impl.DefaultFileSystemManager;
import timber.log.Timber;

/**
 * A firmware with its own VFS file system; providers added later are usable at once.
 */
public abstract class BaseFirmware implements Firmware {
    /**
     * This field is null until configure is called, and each later call to configure replaces it.
     */
    public ProfileConfig config;
    private final FileSystem fileSystem = new FileSystem();

    @Override
    public void configure(ProfileConfig config) {
        this.config = config;
    }

    public final FirmwareFileSystem getFileSystem() {
        return fileSystem;
    }

    /**
     * A failure to add the provider is only logged. The caller gets no exception and cannot tell
     * whether the scheme was registered.
     */
    public final void addFileProvider(FileProviderEntry entry) {
        try {
            fileSystem.addProvider(entry.scheme, entry.provider);
        } catch (FileSystemException e) {
            Timber.e(e);
        }
    }

    /**
     * Each call builds a new session bound to this firmware. Nothing is cached.
     */
    public EmulatorSession createSession(Activity activity) {
        return new EmulatorSession(activity, this);
    }

    /**
     * init() runs in the constructor, so the manager is set up when the firmware is built. If init
     * throws, the error is logged and getFileSystem still returns this object.
     */
    private static final class FileSystem extends DefaultFileSystemManager implements FirmwareFileSystem {
        FileSystem() {
            try {
                init();
            } catch (FileSystemException e) {
                Timber.e(e);
            }
        }
    }
}
