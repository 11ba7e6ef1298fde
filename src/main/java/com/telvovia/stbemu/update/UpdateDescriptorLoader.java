package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.store.EntityStore;

/**
 * Loads the update to download from the store.
 */
final class UpdateDescriptorLoader implements b.b.d.f_2 {

    private final long downloadId;

    UpdateDescriptorLoader(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public final Object a(Object store) {
        return ((EntityStore) store).findById(DBUpdate.class, downloadId);
    }
}
