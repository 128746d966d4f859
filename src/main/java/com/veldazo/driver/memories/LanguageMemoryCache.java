/*
 * Keeps the chosen language, seeding English when none is stored, and on request applies its code
 * to the app's resources.
 */
package com.veldazo.driver.memories;

import android.content.Context;

import com.veldazo.driver.configs.ApplicationConfig;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Language;
import com.veldazo.driver.utilities.ResourceUtils;

import java.util.List;

public class LanguageMemoryCache extends BaseMemoryCache<Language> {

    private final static String TAG = LanguageMemoryCache.class.getSimpleName();

    @Override
    protected String key() {
        return PREF_KEY_LANGUAGE;
    }

    @Override
    protected Language defaultValue() {
        return null;
    }

    /* Member data */

    private static final String PREF_KEY_LANGUAGE = "key_language";

    private Context applicationContext;

    /* Constructor */

    public LanguageMemoryCache(Context context) {

        // A stored choice is kept; only a missing one is replaced with English.
        if (get() == null) set(ApplicationConfig.getEnglishLanguage());
        this.applicationContext = context;
    }

    /* Public method */

    public synchronized List<Language> getSupportedLanguages() {
        return ApplicationConfig.getLanguages();
    }

    /**
     * Passes the stored language code to ResourceUtils.setLanguage with the saved context. A null
     * language or any exception is only logged at debug level and is not rethrown.
     */
    public synchronized void setupLanguage() {

        try {
            Language language = get();

            if (language == null) {
                Logger.d(TAG, "Wrong for setup default value");
                return;
            }

            String languageToLoad = language.getCode();
            ResourceUtils.setLanguage(applicationContext, languageToLoad);
        } catch (Exception e) {
            Logger.d(TAG, e.toString());
        }
    }


}
