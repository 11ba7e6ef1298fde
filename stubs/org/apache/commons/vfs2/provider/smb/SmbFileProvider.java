// Stand-in for commons-vfs2-sandbox's SmbFileProvider (not on Maven Central): serves "smb" but finds no server.
package org.apache.commons.vfs2.provider.smb;

import java.util.Collection;
import java.util.Collections;

import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.AbstractFileProvider;

public class SmbFileProvider extends AbstractFileProvider {
    @Override
    public FileObject findFile(FileObject baseFile, String uri, FileSystemOptions options)
            throws FileSystemException {
        throw new FileSystemException("No SMB server reachable for " + uri);
    }

    @Override
    public Collection<Capability> getCapabilities() {
        // No capabilities here, where the library reports reading, writing, listing and the like.
        return Collections.emptyList();
    }
}
