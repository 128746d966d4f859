/*
 * Contract for sending one named event, with a category and string parameters, to an analytics
 * backend.
 */
package com.veldazo.driver.metrics.analytics;

import java.util.Map;

public interface Tracker {

    void trackEvent(String eventAction, String eventCategory, Map<String, String> eventParams);

}
