/*
 * Checks the entity store over the greenDAO-generated DAOs against the Robolectric database. query
 * joins its conditions with AND, and update writes back a changed row that a new store reads.
 * SettingsManager.init creates settings and one profile on first start, and on later starts loads
 * whichever profile the settings' profile_id names.
 */
package com.telvovia.stbemu.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.settings.SettingsManager;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntityStoreTest {
    private final EntityStore store = new EntityStore(RuntimeEnvironment.getApplication());

    /**
     * Saves one update row whose version_name is "v" plus the id, so 10100600 becomes "v10100600",
     * which is checked later.
     */
    private void saveUpdate(int versionId, String packageName, boolean ignored) {
        DBUpdate update = new DBUpdate();
        update.version_id = versionId;
        update.version_name = "v" + versionId;
        update.package_name = packageName;
        update.is_ignored = ignored;
        store.save(update);
    }

    @Test
    public void queryKeepsOnlyRowsMatchingAllConditions() {
        // Only the first and last rows pass all three conditions. 10100400 is below the bound,
        // com.other has another package, and 10100800 is ignored.
        saveUpdate(10100600, "com.telvovia.stb.emu.free", false);
        saveUpdate(10100400, "com.telvovia.stb.emu.free", false);
        saveUpdate(10100700, "com.other", false);
        saveUpdate(10100800, "com.telvovia.stb.emu.free", true);
        saveUpdate(10100502, "com.telvovia.stb.emu.free", false);

        List<DBUpdate> found = store.query(DBUpdate.class,
                new WhereCondition.PropertyCondition(DBUpdateDao.Properties.VersionId, ">=?", 10100502),
                DBUpdateDao.Properties.PackageName.eq("com.telvovia.stb.emu.free"),
                DBUpdateDao.Properties.IsIgnored.eq(Boolean.valueOf(false)));

        assertEquals(2, found.size());
        for (DBUpdate update : found) {
            assertTrue(update.version_id == 10100600 || update.version_id == 10100502);
        }
    }

    @Test
    public void updatedRowIsReadBack() {
        saveUpdate(10100600, "com.telvovia.stb.emu.free", false);
        DBUpdate update = store.findAll(DBUpdate.class).get(0);
        update.is_ignored = true;
        store.update(update);

        // Read through a new store, so the assertion does not rely on the first store's object.
        DBUpdate stored = new EntityStore(RuntimeEnvironment.getApplication()).findById(DBUpdate.class, update.id);
        assertEquals(Boolean.TRUE, stored.is_ignored);
        assertEquals("v10100600", stored.version_name);
    }

    @Test
    public void firstStartCreatesSettingsAndActiveProfileFollowsProfileId() {
        SettingsManager manager = SettingsManager.init(store);
        AppSettings2 settings = SettingsManager.getSettings();
        assertTrue(settings.firstStart);
        assertEquals(1, store.findAll(ProfileEntity.class).size());
        // The profile created on first start is the active one, and its id is stored in
        // settings.profile_id.
        assertEquals(settings.profile_id, manager.profile.getId());

        ProfileEntity second = new ProfileEntity();
        second.name = "Second";
        store.save(second);
        settings.profile_id = second.id;
        // The settings are saved after profile_id changes, so init on a new store must load
        // "Second".
        store.save(settings);

        SettingsManager reloaded = SettingsManager.init(new EntityStore(RuntimeEnvironment.getApplication()));
        assertEquals(second.id, reloaded.profile.getId());
        assertEquals("Second", reloaded.profile.name);
    }
}
