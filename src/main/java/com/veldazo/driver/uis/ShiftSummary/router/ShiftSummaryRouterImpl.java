/*
 * Builds each target screen's intent through that activity's newInstance helper and starts it from
 * the given Context. The launch and home routes add NEW_TASK and CLEAR_TASK, so the target becomes
 * the root of a fresh task and the old back stack is dropped. The trip detail route adds no flags,
 * so pressing back returns to the calling screen.
 */
package com.veldazo.driver.uis.ShiftSummary.router;

import android.content.Context;
import android.content.Intent;

import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.TripDetail.TripDetailActivity;
import com.veldazo.driver.uis.launch.LaunchActivity;

import javax.inject.Inject;

public class ShiftSummaryRouterImpl implements ShiftSummaryRouter {

    /**
     * Empty injectable constructor that lets Dagger build this stateless router directly.
     */
    @Inject
    public ShiftSummaryRouterImpl() {
    }

    @Override
    public void navigationToLaunchActivity(Context context) {
        Intent newIntent = LaunchActivity.newInstance(context);
        // NEW_TASK also lets startActivity work when the context is not an Activity.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(newIntent);
    }

    @Override
    public void navigateToHomeActivity(Context context) {
        Intent newIntent = HomeActivity.newInstance(context);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(newIntent);
    }

    @Override
    public void navigateToTripDetailActivity(Context context, Booking booking, boolean isViewLocalHistory) {
        Intent newIntent = TripDetailActivity.newInstance(context, booking, isViewLocalHistory);
        context.startActivity(newIntent);
    }

}
