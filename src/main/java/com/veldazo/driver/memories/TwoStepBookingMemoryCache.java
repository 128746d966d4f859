/*
 * Stores a second Booking, separate from the current booking, under its own key with a null
 * default; unlike CurrentBookingMemoryCache it adds no helpers of its own.
 */
package com.veldazo.driver.memories;

import com.veldazo.driver.models.entities.Booking;

public class TwoStepBookingMemoryCache extends BaseMemoryCache<Booking> {

    @Override
    protected String key() {
        return PREF_KEY_TWO_STEP_BOOKING;
    }

    @Override
    protected Booking defaultValue() {
        return null;
    }

    private static final String PREF_KEY_TWO_STEP_BOOKING = "key_two_step_booking";

}
