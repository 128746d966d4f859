/*
 * Logs events to Firebase Analytics through the application's shared analytics instance. The
 * action becomes the event name, and the category and parameters are packed into a Bundle.
 */
package com.veldazo.driver.metrics.analytics.firebase;

import android.os.Bundle;
import android.text.TextUtils;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.metrics.analytics.Tracker;

import java.util.Map;

public class FirebaseTracker implements Tracker {

    private static final String CATEGORY = "category";

    @Override
    public void trackEvent(String eventAction, String eventCategory, Map<String, String> eventParams) {
        DriverApplication.getInstance().getFirebaseAnalyticsTracker().logEvent(eventAction, generateBundle(eventCategory, eventParams));
    }

    private Bundle generateBundle(String eventCategory, Map<String, String> eventParams) {
        Bundle params = new Bundle();
        params.putString(CATEGORY, eventCategory);
        // Skips entries whose key or value is null or empty. For example, the empty driver id that
        // UserMemoryCache returns when no user is cached is left out rather than logged blank.
        for (Map.Entry<String, String> entry : eventParams.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

}
