/*
 * Reports a successful meter data sync as action meter_sync_data_success in category meter,
 * attaching the synced meter payload as a hex string under meter_as_hex.
 */
package com.veldazo.driver.metrics.events.meter;

import com.veldazo.driver.metrics.events.BaseEventMetrics;

public class EventSyncMeterDataSuccess extends BaseEventMetrics {

    private final static String METRIC_METER_AS_HEX = "meter_as_hex";

    @Override
    protected String getAction() {
        return "meter_sync_data_success";
    }

    @Override
    protected String getCategory() {
        return "meter";
    }

    public EventSyncMeterDataSuccess(String hexdata) {

        values.put(METRIC_METER_AS_HEX, hexdata);

    }

}
