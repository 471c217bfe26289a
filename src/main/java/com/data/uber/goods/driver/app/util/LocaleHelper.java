/*
 * Builds a context for a chosen language without changing the context passed in.
 */
package com.data.uber.goods.driver.app.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Returns a context whose resources use the given language code, e.g. "en" or "ar".
     */
    public static Context setNewLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale, which DateTimeHelper's output
        // follows; the layout direction set below makes "ar" right to left.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }
}
