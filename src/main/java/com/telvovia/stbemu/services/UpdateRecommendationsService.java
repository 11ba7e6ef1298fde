/*
 * Background IntentService that, on each intent, loads every stored profile and posts up to three
 * recommendation notifications, one per profile, each opening MainActivity for that profile.
 * Android versions before Lollipop get nothing. The injected EntityStore supplies the profiles,
 * and one RecommendationBuilder carries each card's fields into a NotificationCompat builder.
 */
package com.telvovia.stbemu.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.NotificationCompat;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.recommendations.RecommendationBuilder;
import com.telvovia.stbemu.store.EntityStore;

import java.io.IOException;
import java.util.List;
import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class UpdateRecommendationsService extends IntentService {

    protected EntityStore component;

    /**
     * The worker thread name goes to IntentService; injection fills component, which
     * onHandleIntent reads.
     */
    public UpdateRecommendationsService() {
        super("RecommendationService");
        Injector.INSTANCE.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("Updating recommendation cards", new Object[0]);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Timber.d("Only available on Android 5+", new Object[0]);
            return;
        }

        // With an empty list, the loop posts nothing, and nothing here cancels cards posted by an
        // earlier run.
        @SuppressWarnings("unchecked")
        List<ProfileEntity> profiles = component.findAll(ProfileEntity.class);
        int MAX_RECOMMENDATIONS = 3;
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // keeps the IOException handler below valid for the compiler
            if (false) {
                throw new IOException();
            }
            // One builder is reused for every profile; each field is reassigned per iteration, and
            // the extras key is overwritten.
            RecommendationBuilder card = new RecommendationBuilder();
            card.context = getApplicationContext();
            int count = 0;
            for (ProfileEntity profile : profiles) {
                Timber.d("Recommendation - %s", profile.name);

                String profileName = profile.name;
                String profileDescription = getApplicationContext().getString(R.string.app_name);
                String imageUrl = profile.screenshot;
                // Only the first card (count 0) becomes the group summary.
                boolean broadcasting = count == 0;
                // Gives priorities 3, 2 and 1 for the first, second and third profile.
                int priority = MAX_RECOMMENDATIONS - count;
                int largeIcon = R.drawable.logo_256;
                int smallIcon = R.drawable.ic_live_tv_black_18dp;

                Intent launchIntent = new Intent(this, MainActivity.class);
                launchIntent.putExtra("profile-id", profile.id);

                PendingIntent pendingIntent;

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(launchIntent);
                // A per-profile action keeps the PendingIntents apart: PendingIntent matching
                // compares the action but not extras, so with request code 0 and
                // FLAG_UPDATE_CURRENT every card would otherwise share one intent carrying the
                // last profile-id.
                launchIntent.setAction(Long.toString(profile.id));
                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

                card.title = profileName;
                card.description = profileDescription;
                card.backgroundImageUri = imageUrl;
                card.priority = priority;
                card.largeIcon = BitmapFactory.decodeResource(card.context.getResources(), largeIcon);
                card.groupSummary = broadcasting;
                card.smallIcon = smallIcon;
                card.extras.putString(Notification.EXTRA_BACKGROUND_IMAGE_URI, card.backgroundImageUri);
                card.contentIntent = pendingIntent;

                Notification notification = new NotificationCompat.BigPictureStyle(
                        new NotificationCompat.Builder(card.context).setGroup("iptv-portals")
                                .setGroupSummary(card.groupSummary)
                                .setContentTitle(card.title)
                                .setContentText(card.description)
                                .setPriority(card.priority)
                                .setLocalOnly(true)
                                .setOngoing(true)
                                .setColor(card.context.getResources().getColor(R.color.banner_background))
                                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                                .setLargeIcon(card.largeIcon)
                                .setSmallIcon(card.smallIcon)
                                .setContentIntent(card.contentIntent)
                                .setExtras(card.extras)).build();
                // The notification id is count (0, 1, 2), so each run replaces the previous cards
                // in place instead of adding more.
                try {
                    notificationManager.notify(count, notification);
                } catch (RuntimeException e) {
                    Timber.e(e);
                }
                count++;
                // Stops after three cards; profiles beyond the third in findAll order are never
                // shown.
                if (count >= MAX_RECOMMENDATIONS) {
                    break;
                }
            }
        } catch (IOException e) {
            Timber.d("Unable to update recommendation", new Object[0]);
            Timber.e(e);
        }
    }
}
