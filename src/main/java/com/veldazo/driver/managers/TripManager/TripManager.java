/*
 * Declares the trip operations a driver flow can invoke: starting, stopping, resuming and ending
 * bidded and bingo trips, two-step bookings, ride cancellation and pass-code validation.
 */
package com.veldazo.driver.managers.TripManager;

import com.veldazo.driver.models.entities.Meter;

public interface TripManager {
    void startTripWithBiddedBooking(Meter meter);

    void convertToTwoStepBooking(Meter meter);

    void endTripWithBiddedBooking(Meter meter);

    void cancelRide(int orderID);

    void resumeCurrentTrip(Meter meter);

    void startBingoTrip(Meter meter);

    void endBingoTrip(Meter meter);

    void stopTrip(Meter meter);

    void endTwoStepBooking();

    void validatePassCode();
}
