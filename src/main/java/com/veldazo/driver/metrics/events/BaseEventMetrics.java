/*
 * Fires an event by sending the subclass's action and category, together with the collected values
 * map, to the tracker returned by getTracker.
 */
package com.veldazo.driver.metrics.events;

import com.veldazo.driver.metrics.BaseMetrics;

public abstract class BaseEventMetrics extends BaseMetrics implements EventMetric {

    @Override
    public void fireEvent() {
        getTracker().trackEvent(getAction(), getCategory(), values);
    }

    protected abstract String getAction();
    protected abstract String getCategory();

}
