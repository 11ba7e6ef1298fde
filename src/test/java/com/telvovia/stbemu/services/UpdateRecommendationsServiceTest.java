/*
 * Runs the recommendations intent service twice against the application's store and inspects the
 * notifications it posts. With only the profile the store already holds, it posts one card; after
 * three more profiles are saved, it posts three. Each card is titled with a profile name in store
 * order and opens MainActivity with that profile's id. Only the first card is flagged as the group
 * summary.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.store.EntityStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class UpdateRecommendationsServiceTest {

    @Test
    public void oneCardPerProfileUpToThreeTheFirstTheGroupSummary() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Robolectric.buildIntentService(UpdateRecommendationsService.class).create().handleIntent();
        // The one card comes from the profile the store holds before this test saves any.
        assertEquals(1, notifications.size());

        EntityStore store = new EntityStore(app);
        for (String name : new String[] {"B", "C", "D"}) {
            ProfileEntity profile = new ProfileEntity();
            profile.name = name;
            store.save(profile);
        }
        // Four profiles are now stored, yet the total stays at three, so the earlier card does not
        // remain as a fourth.
        Robolectric.buildIntentService(UpdateRecommendationsService.class).create().handleIntent();

        // findAll order is the order the cards are expected in, index for index.
        List<ProfileEntity> profiles = store.findAll(ProfileEntity.class);
        assertEquals(3, notifications.size());
        for (int i = 0; i < 3; i++) {
            Notification card = notifications.getNotification(i);
            assertEquals(profiles.get(i).name, shadowOf(card).getContentTitle());
            // Only index 0 carries FLAG_GROUP_SUMMARY.
            assertEquals(i == 0, (card.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
            Intent open = shadowOf(card.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(profiles.get(i).id, open.getSerializableExtra("profile-id"));
        }
    }
}
