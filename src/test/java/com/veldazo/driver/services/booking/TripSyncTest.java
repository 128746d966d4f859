/*
 * Runs the trip sync services against the test server with trips stored on the phone.
 * SyncBookingService sends the unsynced trips and marks them synced, stops on a network error with
 * the trips kept, and deletes a trip the server refuses before going on to the next;
 * SyncMisMatchBookingService sends again the trips handed to it in its intent. Each test stores
 * trips under the shifted-in shift, starts the service through Robolectric and waits until the
 * service stops itself, then checks the phone's table and the trips the server holds.
 */
package com.veldazo.driver.services.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.managers.BluetoothManager.TripDataTestBase;
import com.veldazo.driver.models.entities.Booking;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TripSyncTest extends TripDataTestBase {

    /**
     * Begin time in seconds, the unit trip() takes; the second trip of each test begins an hour
     * later, and the assertions read the server's trips in the order they were stored.
     */
    private static final long BEGIN = 1709608830L;

    @Test
    public void tripsSavedOfflineAreSentAndMarkedSynced() {
        shiftedIn();
        store(trip(BEGIN, 20000, 0), false);
        Booking bidded = store(trip(BEGIN + 3600, 35000, 0), false);
        // The order ID is set after storing, so updateBooking must write it to the row the service
        // reads.
        bidded.setOrderID(5001);
        db().updateBooking(bidded);

        Service sync = run(SyncBookingService.class, new Intent(RuntimeEnvironment.getApplication(), SyncBookingService.class));

        waitUntil(() -> shadowOf(sync).isStoppedBySelf());
        assertEquals(2, synced().size());
        List<JsonObject> trips = server.trips(SHIFT_ID);
        assertEquals(20000, trips.get(0).get("trip_fare").getAsInt());
        assertEquals(5001, trips.get(1).get("order_id").getAsInt());
    }

    @Test
    public void aNetworkErrorStopsTheSyncAndKeepsTheTrips() {
        shiftedIn();
        store(trip(BEGIN, 20000, 0), false);
        store(trip(BEGIN + 3600, 35000, 0), false);
        // With the server stopped every send fails; the service still stops itself, and both rows
        // stay unsynced for a later run.
        server.stop();

        Service sync = run(SyncBookingService.class, new Intent(RuntimeEnvironment.getApplication(), SyncBookingService.class));

        waitUntil(() -> shadowOf(sync).isStoppedBySelf());
        assertEquals(2, db().getBookingsNotSyncYet().toBlocking().first().size());
    }

    @Test
    public void aTripTheServerRefusesIsDeletedAndTheNextOneSent() {
        shiftedIn();
        // A trip stored under a shift the server does not know answers "Shift not found".
        Booking refused = store(trip(BEGIN, 20000, 0), false);
        // Moving the stored row to shift 999 makes the server refuse it; the service deletes it
        // and still sends the accepted trip, which ends as the only row, synced.
        refused.setShiftId(999);
        db().updateBooking(refused);
        Booking accepted = store(trip(BEGIN + 3600, 35000, 0), false);

        Service sync = run(SyncBookingService.class, new Intent(RuntimeEnvironment.getApplication(), SyncBookingService.class));

        waitUntil(() -> shadowOf(sync).isStoppedBySelf());
        List<Booking> rows = db().getAllBookings().toBlocking().first();
        assertEquals(1, rows.size());
        assertEquals(accepted.getId(), rows.get(0).getId());
        assertTrue(rows.get(0).getSyncState());
        assertEquals(1, server.trips(SHIFT_ID).size());
    }

    @Test
    public void mismatchedTripsAreSentAgain() {
        shiftedIn();
        // Both trips are stored as synced; the mismatch service gets them through the intent
        // getInstance builds and sends both, in the order given.
        List<Booking> mismatched = Arrays.asList(store(trip(BEGIN, 20000, 0), true), store(trip(BEGIN + 3600, 35000, 0), true));

        Service sync = run(SyncMisMatchBookingService.class,
                SyncMisMatchBookingService.getInstance(RuntimeEnvironment.getApplication(), mismatched));

        waitUntil(() -> shadowOf(sync).isStoppedBySelf());
        List<JsonObject> trips = server.trips(SHIFT_ID);
        assertEquals(2, trips.size());
        assertEquals(35000, trips.get(1).get("trip_fare").getAsInt());
    }

    private static <T extends Service> Service run(Class<T> service, Intent intent) {
        // Runs onCreate and then onStartCommand with no flags and start ID 1; the service instance
        // is returned so the test can ask its shadow whether it stopped itself.
        return Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
    }

    private static DBBookingManager db() {
        return component().getDBBookingManager();
    }

    private static List<Booking> synced() {
        return db().getBookingsHaveSynced().toBlocking().first();
    }
}
