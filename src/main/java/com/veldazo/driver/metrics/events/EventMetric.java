/*
 * Single-method contract for any metric that can be sent as one event.
 */
package com.veldazo.driver.metrics.events;

public interface EventMetric {

    void fireEvent();

}
