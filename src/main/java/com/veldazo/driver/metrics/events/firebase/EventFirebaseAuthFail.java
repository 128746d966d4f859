/*
 * Reports a failed Firebase sign-in as action firebase_auth_fail in category firebase, adding the
 * error message to the common device and driver values.
 */
package com.veldazo.driver.metrics.events.firebase;

import com.veldazo.driver.metrics.events.BaseEventMetrics;

public class EventFirebaseAuthFail extends BaseEventMetrics {

    private final static String METRIC_ERROR_MESSAGE = "error_message";

    @Override
    protected String getAction() {
        return "firebase_auth_fail";
    }

    @Override
    protected String getCategory() {
        return "firebase";
    }

    public EventFirebaseAuthFail(String errorMessage) {
        values.put(METRIC_ERROR_MESSAGE, errorMessage);
    }

}
