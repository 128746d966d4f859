/*
 * Single-operation contract for looking up riders near the driver.
 */
package com.veldazo.driver.services.GCMNotification.RiderBooking;

public interface RiderBookingManager {

    void getNearbyRider();
}
