package com.telvovia.stbemu.player.api.firmware;

import org.apache.commons.vfs2.FileSystemManager;

/**
 * The firmware's virtual file system: paths resolve through the providers registered on it.
 */
public interface FirmwareFileSystem extends FileSystemManager {
}
