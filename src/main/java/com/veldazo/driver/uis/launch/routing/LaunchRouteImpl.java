/*
 * Starts the home or shift summary screen through each activity's intent factory, making it the
 * root of a fresh task.
 */
package com.veldazo.driver.uis.launch.routing;

import android.content.Context;
import android.content.Intent;

import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.ShiftSummary.ShiftSummaryActivity;

import javax.inject.Inject;

/**
 * Implementation of {@link LaunchRoute}
 */
public class LaunchRouteImpl implements LaunchRoute{

    @Inject
    public LaunchRouteImpl(){}

    @Override
    public void navigateToHomeActivity(Context context) {
        Intent i = HomeActivity.newInstance(context);
        // CLEAR_TASK, which only works together with NEW_TASK, removes the launch screens so Back
        // cannot return to them.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    @Override
    public void navigateToShiftSummaryActivity(Context context) {
        Intent i = ShiftSummaryActivity.newInstance(context, false);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }
}
