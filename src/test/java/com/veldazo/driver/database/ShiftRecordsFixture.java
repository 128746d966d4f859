package com.veldazo.driver.database;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veldazo.driver.DriverTestBase;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Shift;

import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in driver whose shift the app has cached, and ended trips stored on the phone.
 */
public abstract class ShiftRecordsFixture extends DriverTestBase {

    // Jakarta, the app's own region, lies south of the equator.
    private static final double PICKUP_LAT = -6.2, PICKUP_LNG = 106.8;

    /**
     * Caches the server's shift and its car, as the app does on a current-shift update.
     */
    protected Shift cacheShift(int status) {
        signInDriverWithShift(status);
        Shift shift = component().getShiftServices().getShiftDetails(SHIFT_ID).toBlocking().first().getData();
        component().getShiftMemoryCache().set(shift);
        component().getCarSessionManager().set(shift.getCar());
        return shift;
    }

    /**
     * An ended street trip picked up in Jakarta that began at the given second and lasted ten
     * minutes.
     */
    protected static Booking trip(long beginSecond, int fare, int extra) {
        Booking booking = new Booking();
        booking.setBeginTime(beginSecond * 1000);
        booking.setEndTime(beginSecond * 1000 + 600_000);
        booking.setPickupLat(PICKUP_LAT);
        booking.setPickupLng(PICKUP_LNG);
        booking.setDropOffLat(PICKUP_LAT - 0.02);
        booking.setDropOffLng(PICKUP_LNG);
        booking.setPickupAddress("Jl. Sudirman " + beginSecond);
        booking.setDropOffAddress("Jl. Thamrin " + beginSecond);
        booking.setFare(fare);
        booking.setExtraFare(extra);
        booking.setHireKm(4.5f);
        return booking;
    }

    /**
     * Stores the trip in the current shift through the app's booking manager and returns the row
     * as the app reads it back.
     */
    protected static Booking store(Booking booking, boolean synced) {
        long id = component().getDBBookingManager().insertBooking(booking, synced);
        for (Booking row : component().getDBBookingManager().getAllBookings().toBlocking().first()) {
            if (row.getId() == id) {
                return row;
            }
        }
        throw new AssertionError("The trip was not stored");
    }

    /**
     * Ends the stored street trip on the server, as the app's sync does.
     */
    protected static void endOnServer(Booking row) {
        component().getBookingServices().syncEndBingoTrip(row).toBlocking().first();
    }

    /**
     * A trip the server has and the phone no longer keeps.
     */
    protected static void endOnServerOnly(Booking booking) {
        Booking row = store(booking, true);
        endOnServer(row);
        component().getDBBookingManager().deleteBooking(row.getId());
    }

    /**
     * The app's latest start of the given service, passing over the starts of others.
     */
    protected static Intent startedService(Class<?> service) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(service.getName())) {
                found = next;
            }
        }
        return found;
    }
}
