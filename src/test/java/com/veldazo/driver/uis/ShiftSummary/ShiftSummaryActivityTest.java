/*
 * Opens the shift summary over a cached shift and trips arranged by the records fixture, either
 * live or as history. The live summary merges the server's trips with local ones and counts and
 * totals them. It starts a service to resend local trips the server lacks, and its confirm clears
 * the shift and car and opens Home. History shows only local trips, hides confirm and closes from
 * the up button.
 */
package com.veldazo.driver.uis.ShiftSummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldazo.driver.R;
import com.veldazo.driver.database.ShiftRecordsFixture;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.services.booking.SyncMisMatchBookingService;
import com.veldazo.driver.uis.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShiftSummaryActivityTest extends ShiftRecordsFixture {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The history flag picks which summary newInstance sets up.
     */
    private ShiftSummaryActivity open(boolean history) {
        return Robolectric.buildActivity(ShiftSummaryActivity.class, ShiftSummaryActivity.newInstance(app, history)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void liveSummaryMergesServerAndLocalTripsResendsMissingOnesAndConfirmGoesHome() {
        cacheShift(4);
        // Trip times are in seconds since the epoch, so offsets like 3600 are one hour.
        long now = System.currentTimeMillis() / 1000;
        endOnServer(store(trip(now - 3600, 50000, 5000), true));
        Booking missing = store(trip(now - 1800, 30000, 0), true);

        ShiftSummaryActivity activity = open(false);
        LinearLayout trips = activity.findViewById(R.id.trip_container);
        // The trip rows fill in after loading, so the test waits for two rows.
        waitUntil(() -> trips.getChildCount() == 2);

        View screen = activity.getWindow().getDecorView();
        assertEquals("Dewi Lestari", text(screen, R.id.tv_driver_name));
        assertEquals("2 Trips", text(screen, R.id.tv_trip_counter));
        // 50000 plus 5000 from the server trip plus 30000 from the local one gives Rp 85.000.
        assertEquals("Rp 85.000", text(screen, R.id.tv_estimate_earning));
        // Robolectric records started services without running them, so the resend service is
        // fetched from the recorded intent and run by hand.
        Intent resend = startedService(SyncMisMatchBookingService.class);
        Robolectric.buildService(SyncMisMatchBookingService.class, resend).create().startCommand(0, 1);
        waitUntil(() -> server.trips(SHIFT_ID).size() == 2);
        // The resent trip arrives second on the server with the local trip's begin time.
        assertEquals(missing.getBeginTime(), server.trips(SHIFT_ID).get(1).get("begin_time").getAsLong());

        activity.findViewById(R.id.btn_confirm_shift_out).performClick();

        // Confirming clears both the shift and car caches and starts Home.
        assertNull(component().getShiftMemoryCache().get());
        assertNull(component().getCarSessionManager().get());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocalTripBegunWhenAServerTripBeganIsShownOnceAndUnsyncedOnesAreNotResent() {
        cacheShift(4);
        long now = System.currentTimeMillis() / 1000;
        endOnServerOnly(trip(now - 3600, 50000, 5000));
        // Begun at the same second as the server trip, this local trip is merged with it, and the
        // row shows the server's 50000 plus 5000, Rp 55.000, rather than the local 20000.
        store(trip(now - 3600, 20000, 0), true);
        store(trip(now - 1800, 30000, 0), false);

        ShiftSummaryActivity activity = open(false);
        LinearLayout trips = activity.findViewById(R.id.trip_container);
        waitUntil(() -> trips.getChildCount() == 2);

        assertEquals("Rp 55.000", text(trips.getChildAt(0), R.id.tv_trip_fare));
        assertEquals("Rp 30.000", text(trips.getChildAt(1), R.id.tv_trip_fare));
        // The unsynced local trip is listed but no resend service is started for it.
        assertNull(startedService(SyncMisMatchBookingService.class));
    }

    @Test
    public void historyShowsTheCachedShiftWithLocalTripsOnlyAndGoesBack() {
        cacheShift(1);
        long now = System.currentTimeMillis() / 1000;
        // This trip exists only on the server, so history leaves it out and the total is 55000
        // plus 30000, Rp 85.000.
        endOnServerOnly(trip(now - 7200, 90000, 0));
        store(trip(now - 3600, 50000, 5000), true);
        store(trip(now - 1800, 30000, 0), false);

        ShiftSummaryActivity activity = open(true);
        LinearLayout trips = activity.findViewById(R.id.trip_container);
        waitUntil(() -> trips.getChildCount() == 2);

        View screen = activity.getWindow().getDecorView();
        assertEquals("Dewi Lestari", text(screen, R.id.tv_driver_name));
        assertEquals("Rp 85.000", text(screen, R.id.tv_estimate_earning));
        assertEquals("App", text(trips.getChildAt(0), R.id.tv_trip_label));
        // The fixture builds the pickup address from the trip's begin time, which the first row
        // shows.
        assertEquals("Jl. Sudirman " + (now - 3600), text(trips.getChildAt(0), R.id.tv_pick_up_address));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_confirm_shift_out).getVisibility());
        // The up button finishes the history summary instead of going to Home.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
