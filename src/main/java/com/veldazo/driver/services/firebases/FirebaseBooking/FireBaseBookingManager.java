/*
 * Contract for starting and stopping a driver's booking-feed listeners.
 */
package com.veldazo.driver.services.firebases.FirebaseBooking;

public interface FireBaseBookingManager {
    void initialize();

    void setupListeners();

    void removeListeners();
}
