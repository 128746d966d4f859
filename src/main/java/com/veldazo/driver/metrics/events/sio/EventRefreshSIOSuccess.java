/*
 * Reports a successful SIO refresh as action sio_refresh_success in category sio, with refresh_at
 * read from ServerTimeMemoryCache when the event object is built.
 */
package com.veldazo.driver.metrics.events.sio;

import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.metrics.events.BaseEventMetrics;

public class EventRefreshSIOSuccess extends BaseEventMetrics {

    private final static String REFRESH_AT = "refresh_at";

    @Override
    protected String getAction() {
        return "sio_refresh_success";
    }

    @Override
    protected String getCategory() {
        return "sio";
    }

    public EventRefreshSIOSuccess() {
        values.put(REFRESH_AT, String.valueOf(ServerTimeMemoryCache.getInstance().getServerTime()));
    }

}
