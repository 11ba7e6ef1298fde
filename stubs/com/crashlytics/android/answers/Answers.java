// Stand-in for Crashlytics Answers (not on Maven Central): logs the events.
package com.crashlytics.android.answers;

import timber.log.Timber;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Timber.d("Answers: %s %s", event.eventName, event.attributes);
    }
}
