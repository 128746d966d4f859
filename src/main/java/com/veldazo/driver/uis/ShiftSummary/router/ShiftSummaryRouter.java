package com.veldazo.driver.uis.ShiftSummary.router;

import android.content.Context;

import com.veldazo.driver.models.entities.Booking;

public interface ShiftSummaryRouter {
    void navigationToLaunchActivity(Context context);

    void navigateToHomeActivity(Context context);

    /**
     * isViewLocalHistory is handed to the detail screen as its local-history flag.
     */
    void navigateToTripDetailActivity(Context context, Booking booking, boolean isViewLocalHistory);
}
