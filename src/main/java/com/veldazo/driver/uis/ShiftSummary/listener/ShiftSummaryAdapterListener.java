/*
 * Single-method callback that receives the Booking of a clicked trip summary item.
 */
package com.veldazo.driver.uis.ShiftSummary.listener;

import com.veldazo.driver.models.entities.Booking;

public interface ShiftSummaryAdapterListener {
    void onTripSummaryItemClicked(Booking booking);
}
