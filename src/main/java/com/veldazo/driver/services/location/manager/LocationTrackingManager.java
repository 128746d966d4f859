/*
 * Starts and stops the app's continuous device location tracking.
 */
package com.veldazo.driver.services.location.manager;

public interface LocationTrackingManager {
    void startLocationUpdates();
    void stopLocationUpdates();
}
