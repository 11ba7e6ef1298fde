/*
 * Maps the EntityStore it receives to the DBUpdate row whose id was given at construction. It uses
 * findById, which returns null when no such row exists.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.store.EntityStore;
import io.reactivex.functions.Function;

/**
 * Loads the update to download from the store.
 */
final class UpdateDescriptorLoader implements Function {

    private final long downloadId;

    UpdateDescriptorLoader(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public final Object apply(Object store) {
        return ((EntityStore) store).findById(DBUpdate.class, downloadId);
    }
}
