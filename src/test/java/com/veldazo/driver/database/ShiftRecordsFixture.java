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
