package com.veldazo.driver.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The type Resource utils.
 */
public class ResourceUtils {

    /**
     * Switches the app's resources, and the default locale, to the language code, e.g. "in".
     * Screens already shown keep their text until they are recreated.
     *
     * @param context      the context
     * @param languageCode the language code
     */
    public static void setLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
