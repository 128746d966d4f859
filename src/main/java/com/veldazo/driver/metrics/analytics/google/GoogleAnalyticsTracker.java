/*
 * Sends each event as a Google Analytics hit through the application's shared tracker, passing the
 * action and category straight through.
 */
package com.veldazo.driver.metrics.analytics.google;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.metrics.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

public class GoogleAnalyticsTracker implements Tracker {

    @Override
    public void trackEvent(String eventAction, String eventCategory, Map<String, String> eventParams) {
        // All parameters are flattened into the label by Map.toString, e.g. {driver_id=42,
        // app_platform=android}. Key order follows the HashMap and is not fixed.
        DriverApplication.getInstance().getGoogleAnalyticsTracker().send(new HitBuilders.EventBuilder()
                .setAction(eventAction)
                .setCategory(eventCategory)
                .setLabel(eventParams.toString())
                .build());
    }

}
