/*
 * Runs the update check when subscribed. The service's list is fetched for the platform, and every
 * update and news row is saved to the store, keeping the user's ignore flag. Only after that are
 * emitter.a and emitter.o_ called, the first with an UpdateCheckEvent.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.app.modules.events.UpdateCheckEvent;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.services.AppUpdateService;
import timber.log.Timber;

/**
 * Fetches the update list of the platform, stores its updates and news, then emits one
 * UpdateCheckEvent and completes. A failed request ends in onError.
 */
final class CheckUpdatesSource implements b.b.l {

    private final UpdateManager manager;
    private final String platform;

    CheckUpdatesSource(UpdateManager manager, String platform) {
        this.manager = manager;
        this.platform = platform;
    }

    @Override
    public final void a(b.b.k emitter) throws Exception {
        // An exception thrown here or in a save leaves a and o_ uncalled. Rows saved before the
        // failure stay stored.
        AppUpdateService.UpdateList list = manager.service.getUpdates(platform, 10100502);
        for (DBUpdate update : list.updates) {
            // An update hidden by the user stays ignored when the list is stored again
            DBUpdate stored = manager.dataStore.findById(DBUpdate.class, update.id);
            // Example: a stored row with is_ignored true keeps true. No stored row, or a stored
            // null or false, gives false, overwriting whatever the fetched update carried.
            update.is_ignored = stored != null && Boolean.TRUE.equals(stored.is_ignored);
            manager.dataStore.save(update);
        }
        for (DBUpdateNews news : list.news) {
            manager.dataStore.save(news);
        }
        Timber.d("Stored %d updates", list.updates.size());
        emitter.a(new UpdateCheckEvent());
        emitter.o_();
    }
}
