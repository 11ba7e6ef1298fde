/*
 * Reads the language code from the locale in the app resources' current configuration. It reads it
 * again on every call.
 */
package com.telvovia.stbemu.locale;

import com.telvovia.stbemu.App;

public final class LocaleHelper {

    /** The language of the app's resources, as App.applyLocale set it. */
    public static String getLanguage() {
        return App.getAppResources().getConfiguration().locale.getLanguage();
    }
}
