/*
 * Reports an SIO refresh as action sio_refresh in category sio, setting refresh_at from
 * ServerTimeMemoryCache.
 */
package com.veldazo.driver.metrics.events.sio;

import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.metrics.events.BaseEventMetrics;

public class EventRefreshSIO extends BaseEventMetrics {

    private final static String REFRESH_AT = "refresh_at";

    @Override
    protected String getAction() {
        return "sio_refresh";
    }

    @Override
    protected String getCategory() {
        return "sio";
    }

    /**
     * The time is read when the object is built, not when fireEvent runs.
     */
    public EventRefreshSIO() {
        values.put(REFRESH_AT, String.valueOf(ServerTimeMemoryCache.getInstance().getServerTime()));
    }

}
