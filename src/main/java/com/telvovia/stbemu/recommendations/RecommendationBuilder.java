/*
 * Holds one card's fields as public mutable values; all start null, 0 or false, except extras,
 * which starts as an empty Bundle.
 */
package com.telvovia.stbemu.recommendations;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * The parts of one recommendation card; UpdateRecommendationsService fills them and builds the notification.
 */
public class RecommendationBuilder {
    public Context context;
    public String title;
    public String description;
    public String backgroundImageUri;
    public int priority;
    public Bitmap largeIcon;
    public boolean groupSummary;
    public int smallIcon;
    public Bundle extras = new Bundle();
    public PendingIntent contentIntent;
}
