/*
 * Navigation contract for the home screen: open the launch screen or the shift summary from a
 * given Context.
 */
package com.veldazo.driver.uis.Home.HomeRouter;

import android.content.Context;

public interface HomeRouter {

    public void navigationToLaunchActivity(final Context context);
    public void navigationToShiftSummaryActivity(final Context context, boolean isViewLocalHistory);

 }
