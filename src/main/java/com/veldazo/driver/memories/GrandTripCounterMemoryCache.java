/*
 * Stores one Integer counter under its own key through BaseMemoryCache; the default is null, not
 * 0, so readers must handle a missing value.
 */
package com.veldazo.driver.memories;

public class GrandTripCounterMemoryCache extends BaseMemoryCache<Integer> {

    @Override
    protected String key() {
        return KEY_GRAND_TRIP_COUNTER;
    }

    @Override
    protected Integer defaultValue() {
        return null;
    }

    private final static String KEY_GRAND_TRIP_COUNTER = "key_grand_trip_counter";
}
