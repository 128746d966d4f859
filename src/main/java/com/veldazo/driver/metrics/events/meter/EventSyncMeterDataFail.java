/*
 * Reports a failed meter data sync as action meter_sync_data_fail in category meter. It adds the
 * error message and the meter payload as a hex string.
 */
package com.veldazo.driver.metrics.events.meter;

import com.veldazo.driver.metrics.events.BaseEventMetrics;

public class EventSyncMeterDataFail extends BaseEventMetrics {

    private final static String METRIC_ERROR_MESSAGE = "error_message";
    private final static String METRIC_METER_AS_HEX = "meter_as_hex";

    @Override
    protected String getAction() {
        return "meter_sync_data_fail";
    }

    @Override
    protected String getCategory() {
        return "meter";
    }

    /**
     * Null arguments are stored as null values, and FirebaseTracker later drops those entries.
     */
    public EventSyncMeterDataFail(String errorMessage, String hexdata) {

        values.put(METRIC_ERROR_MESSAGE, errorMessage);
        values.put(METRIC_METER_AS_HEX, hexdata);

    }

}
