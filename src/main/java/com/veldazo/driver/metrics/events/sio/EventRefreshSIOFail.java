/*
 * Reports a failed SIO refresh as action sio_refresh_fail in category sio. It sets refresh_at from
 * ServerTimeMemoryCache and adds the given error message.
 */
package com.veldazo.driver.metrics.events.sio;

import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.metrics.events.BaseEventMetrics;

public class EventRefreshSIOFail extends BaseEventMetrics {

    private final static String REFRESH_AT    = "refresh_at";
    private final static String ERROR_MESSAGE = "error_message";

    @Override
    protected String getAction() {
        return "sio_refresh_fail";
    }

    @Override
    protected String getCategory() {
        return "sio";
    }

    public EventRefreshSIOFail(String errorMessage) {
        // String.valueOf turns the server time into text, since the values map holds only strings.
        values.put(REFRESH_AT, String.valueOf(ServerTimeMemoryCache.getInstance().getServerTime()));
        values.put(ERROR_MESSAGE, errorMessage);
    }

}
