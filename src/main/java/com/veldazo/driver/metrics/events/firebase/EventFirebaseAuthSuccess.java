/*
 * Reports a successful Firebase sign-in as action firebase_auth_success in category firebase,
 * carrying only the common values collected by BaseMetrics.
 */
package com.veldazo.driver.metrics.events.firebase;

import com.veldazo.driver.metrics.events.BaseEventMetrics;

public class EventFirebaseAuthSuccess extends BaseEventMetrics {

    @Override
    protected String getAction() {
        return "firebase_auth_success";
    }

    @Override
    protected String getCategory() {
        return "firebase";
    }

}
