package com.veldazo.driver.uis.launch.routing;

import android.content.Context;

/**
 * Route interface for Launch Module
 */
public interface LaunchRoute {

    /**
     * Start home activity
     */
    void navigateToHomeActivity(Context context);

    /**
     * Start shift summary activity
     */
    void navigateToShiftSummaryActivity(Context context);
}
