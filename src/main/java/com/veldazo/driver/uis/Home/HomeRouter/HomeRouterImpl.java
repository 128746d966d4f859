/*
 * Implements HomeRouter by building each Intent through the target activity's newInstance and
 * starting it on the given Context.
 */
package com.veldazo.driver.uis.Home.HomeRouter;

import android.content.Context;
import android.content.Intent;

import com.veldazo.driver.uis.ShiftSummary.ShiftSummaryActivity;
import com.veldazo.driver.uis.launch.LaunchActivity;

import javax.inject.Inject;

public class HomeRouterImpl implements HomeRouter{

    @Inject
    public HomeRouterImpl() {
    }

    @Override
    public void navigationToLaunchActivity(Context context) {
        Intent intent = LaunchActivity.newInstance(context);
        // NEW_TASK with CLEAR_TASK wipes the existing task, so the launch screen is left as the
        // only activity and back cannot return to home.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void navigationToShiftSummaryActivity(Context context, boolean isViewLocalHistory) {
        // True keeps the current back stack, so back returns here; false clears the task as the
        // launch route does, so the summary replaces everything.
        if(isViewLocalHistory){
            Intent intent = ShiftSummaryActivity.newInstance(context, isViewLocalHistory);
            context.startActivity(intent);
        }else {
            Intent intent = ShiftSummaryActivity.newInstance(context, isViewLocalHistory);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
