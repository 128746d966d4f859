/*
 * Implements DBBookingManager by calling BookingDAO and filling in the shift, driver, car and
 * region from the injected memory caches. Every write, and getTotalEarning, blocks on the DAO's
 * Observable and takes its first value, so it runs on the caller's thread. The list reads return
 * the DAO's Observable unchanged for the caller to subscribe to. The caches are read at call time,
 * so the shift-scoped methods follow whatever shift the cache holds at that moment.
 */
package com.veldazo.driver.database.booking;

import android.database.sqlite.SQLiteException;

import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.Booking;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DBBookingManagerImpl implements DBBookingManager {

    @Inject
    BookingDAO bookingDAO;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    CarMemoryCache carMemoryCache;

    /**
     * The fields are filled by injection after construction, so no method may be called before
     * injection finishes.
     */
    @Inject
    public DBBookingManagerImpl() {
    }

    @Override
    public long insertBooking(Booking booking, boolean syncState) {
        // Stays 0 when there is no current shift, when booking is null or when the insert throws
        // SQLiteException; otherwise it takes the value from BookingDAO.insert. Sync state and
        // data state are set on the passed Booking itself, so the caller sees them after the call.
        long bookingID = 0;
        if (shiftMemoryCache.isHaveAShift() && booking != null) {
            booking.setSyncState(syncState);
            // Pickup coordinates that are present (non-zero, so south and west of zero count
            // too) make a pickup; without them the row is tagged meter. With a pickup, meter trip
            // id 0 gives app and any other value gives matched.
            if (booking.getPickupLat() != 0 && booking.getPickupLng() != 0) {
                if (booking.getMeterTripID() == 0) {
                    booking.setDataState(Booking.DataState.App);
                } else {
                    booking.setDataState(Booking.DataState.Matched);
                }
            } else {
                booking.setDataState(Booking.DataState.Meter);
            }
            try {
                // The driver number column receives the cached driver id.
                bookingID = bookingDAO
                        .insert(booking,
                                shiftMemoryCache.getShiftID(),
                                userMemoryCache.getDriverId(),
                                carMemoryCache.getCarNo(),
                                userMemoryCache.getDriverPhone(),
                                userMemoryCache.getDriverAvatar(),
                                userMemoryCache.getDriverName(),
                                userMemoryCache.getDriverRating(),
                                shiftMemoryCache.getRegionId())
                        .toBlocking().first();
            } catch (SQLiteException e) {
                //if exception will return bookingID = 0
                e.printStackTrace();
            }
        }
        return bookingID;
    }

    @Override
    public long getTotalEarning() {
        // The total covers the cache's current shift; BookingDAO.getTotalFare shows how the two
        // fare sums are combined.
        return bookingDAO.getTotalFare(shiftMemoryCache.getShiftID()).toBlocking().first();
    }

    @Override
    public void markSyncedBooking(Booking booking) {
        // A null booking is ignored; otherwise the flag is set on the object and the whole row is
        // rewritten through update, so any other unsaved changes on that booking are stored too.
        if (booking != null) {
            booking.setSyncState(true);
            bookingDAO.update(booking).toBlocking().first();
        }
    }

    @Override
    public void updateBooking(Booking booking) {
        bookingDAO.update(booking).toBlocking().first();
    }

    @Override
    public Observable<List<Booking>> getBookingsHaveSynced() {
        return bookingDAO.getBySyncedState(true);
    }

    @Override
    public Observable<List<Booking>> getBookingsNotSyncYet() {
        return bookingDAO.getBookingsNotSyncYet();
    }

    @Override
    public Observable<List<Booking>> getBookingsHaveSyncedOffCurrentShift() {
        return bookingDAO.getBookingsHaveSyncedOffCurrentShift(shiftMemoryCache.getShiftID());
    }

    @Override
    public Observable<List<Booking>> getAllBookings() {
        return bookingDAO.getAllBookings();
    }

    @Override
    public Observable<List<Booking>> getBookingWithTime(long beginTime) {
        return bookingDAO.getBookingWithTime(beginTime);
    }

    @Override
    public Observable<List<Booking>> getBookingsByShiftID() {
        return bookingDAO.getBookingsByShiftID(shiftMemoryCache.getShiftID());
    }

    @Override
    public void deleteBooking(long bookingID) {
        bookingDAO.deleteById(bookingID).toBlocking().first();
    }

    @Override
    public void deleteAllBooking() {
        bookingDAO.deleteAllData().toBlocking().first();
    }

    @Override
    public void deleteAllBookingHaveSynced() {
        bookingDAO.deleteAllBookingHaveSynced().toBlocking().first();
    }

    @Override
    public void deleteAllBookingNotEnded() {
        bookingDAO.deleteAllBookingNotEnded().toBlocking().first();
    }
}
