// Adapter: android.support.v4.app.TaskStackBuilder under the name the first commit uses (android.support.v4.app.am).
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class am {
    // getPendingIntent's arguments were removed by ProGuard; request code 0, intent extras updated in place.
    public static final int REQUEST_CODE = 0;
    public static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;

    private final TaskStackBuilder builder;

    private am(TaskStackBuilder builder) {
        this.builder = builder;
    }

    // create(Context)
    public static am a(Context context) {
        return new am(TaskStackBuilder.create(context));
    }

    // addParentStack(Class)
    public am a(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
        return this;
    }

    // addNextIntent(Intent)
    public am a(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
        return this;
    }

    // getPendingIntent(REQUEST_CODE, FLAGS)
    public PendingIntent a() {
        return builder.getPendingIntent(REQUEST_CODE, FLAGS);
    }
}
