/*
 * Callbacks PickupDetailsView forwards from its cancel-ride dialog, reporting failure or success.
 */
package com.veldazo.driver.uis.Home.HomeFragment.PickupDetailsView;

public interface PickupDetailsListener {
    void onCancelRideFailed();
    void onCancelRideSuccess();
}
