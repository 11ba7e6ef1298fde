/*
 * Rewinds the store's database to schema version 1 by dropping the SCHEDULED_RECORDINGS column and
 * setting the version. It then opens a new EntityStore so that its upgrade runs. The test checks
 * that existing rows and their values survive, that the re-added column reads null, and that a
 * value saved to it reads back.
 */
package com.telvovia.stbemu.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.store.EntityStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreUpgradeTest {

    @Test
    public void storeAtSchemaVersionOneKeepsItsRowsAfterTheUpgrade() {
        Context context = RuntimeEnvironment.getApplication();
        // The app's start made the store with its first-start rows; turn it back into version 1,
        // whose profile table had no SCHEDULED_RECORDINGS column.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath(EntityStore.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("ALTER TABLE PROFILEENTITY DROP COLUMN SCHEDULED_RECORDINGS");
        // Gives every profile row a portal URL, so the test can see that the upgrade keeps
        // existing column values.
        old.execSQL("UPDATE PROFILEENTITY SET PORTAL_URL = ?", new Object[] {"http://portal.example/c/"});
        old.setVersion(1);
        // Closed first, so this connection is released before the store opens the same file.
        old.close();

        // Opening the store on a version 1 database runs its upgrade path.
        EntityStore store = new EntityStore(context);

        ProfileEntity profile = store.findAll(ProfileEntity.class).get(0);
        assertEquals("Default", profile.name);
        assertEquals("http://portal.example/c/", profile.portal_url);
        // Null because the old rows have no value in the re-added column.
        assertNull(profile.scheduled_recordings);
        AppSettings2 settings = store.findAll(AppSettings2.class).get(0);
        assertEquals(profile.id, settings.profile_id);
        profile.scheduled_recordings = "{}";
        store.save(profile);
        // Read through a new store, so the value is confirmed as stored in the re-created column.
        assertEquals("{}", new EntityStore(context).findById(ProfileEntity.class, profile.id).scheduled_recordings);
    }
}
