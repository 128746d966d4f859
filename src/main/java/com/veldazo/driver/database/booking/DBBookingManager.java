/*
 * Declares the booking storage operations for the rest of the program: writes return a row id or
 * nothing, reads return Observables of Booking lists, and the shift-scoped methods take no shift
 * id, so the implementation must find the current shift itself.
 */
package com.veldazo.driver.database.booking;

import com.veldazo.driver.models.entities.Booking;

import java.util.List;

import rx.Observable;

public interface DBBookingManager {
    public long insertBooking(Booking booking, boolean syncState);

    public long getTotalEarning();

    public void markSyncedBooking(Booking booking);

    public Observable<List<Booking>> getBookingsHaveSynced();

    public Observable<List<Booking>> getBookingsNotSyncYet();

    public void updateBooking(Booking booking);

    public Observable<List<Booking>> getAllBookings();

    public Observable<List<Booking>> getBookingWithTime(long beginTime);

    public Observable<List<Booking>> getBookingsByShiftID();

    public Observable<List<Booking>> getBookingsHaveSyncedOffCurrentShift();

    public void deleteBooking(long bookingID);

    public void deleteAllBooking();

    public void deleteAllBookingHaveSynced();

    public void deleteAllBookingNotEnded();
}
