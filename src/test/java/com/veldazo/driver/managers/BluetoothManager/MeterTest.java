/*
 * Plays the car's taximeter through the Bluetooth socket Home opens and checks what the app does
 * with the frames: the syncing dialog shown when the meter's trip counter is ahead of the app's
 * and closed by a heartbeat or a failed command reply, frames split across reads, a street trip
 * run by meter buttons, and stored meter trips matched to a phone trip. Each test first gets a
 * shifted-in shift, then opens Home with the meter. appWrote() hands back the app's writes since
 * its last call, so a bare call discards writes a test does not check.
 */
package com.veldazo.driver.managers.BluetoothManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.Dialogs.DialogSycncingIndicator;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MeterTest extends TripDataTestBase {

    /**
     * The app's request for the meter's stored trips; it must be among the writes once the syncing
     * dialog shows.
     */
    private static final String REQUEST_DATA_COMMAND = "aa 0d b7 ";

    @Test
    public void theMeterHeartbeatEndsTheSyncingAndHoldsBackTheHeartbeatCommand() throws Exception {
        shiftedIn();
        homeWithMeter();
        assertEquals("Connected", component().getCarSessionManager().getBluetoothConnectionState());
        // A trip counter ahead of the app's makes it ask the meter for its stored trips.
        String vacant = press("00", "05 00 00");
        meterSends(vacant);
        waitUntil(MeterTest::syncingDialogShows);
        // Discards the writes so far, so the final check sees only what the app writes after the
        // heartbeat.
        appWrote();

        // The heartbeat echoes the meter's last frame.
        meterSends("aa 05 77 " + vacant);
        waitUntil(() -> !syncingDialogShows());
        // Twenty seconds of main-looper time with nothing written shows the app sends no heartbeat
        // of its own while the meter's arrive; the failed-reply test below gets one after the same
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals("", appWrote());
    }

    @Test
    public void theHeartbeatEndsASyncingAskedForByACommandReply() throws Exception {
        shiftedIn();
        homeWithMeter();
        // The meter's reply to a command of the app, with a trip counter ahead of the app's.
        String reply = "aa 01 77 " + press("01", "05 00 00");
        meterSends(reply);
        waitUntil(MeterTest::syncingDialogShows);

        meterSends("aa 05 77 " + reply);

        waitUntil(() -> !syncingDialogShows());
    }

    @Test
    public void aFrameSharingItsReadWithTheNextOneIsHandledAndSoIsTheNext() throws Exception {
        shiftedIn();
        homeWithMeter();
        fix(-6.2, 106.8);
        CarMemoryCache car = component().getCarSessionManager();
        meterSends(press("00", "34 12 00"));
        // A press frame is 30 two-character tokens joined by spaces, so substring(0, 45) is its
        // first 15 tokens with their trailing space and substring(45) the other 15.
        String stop = press("04", "34 12 00");

        // The hire frame and the first half of the stop frame arrive in one read.
        meterSends(press("01", "34 12 00") + " " + stop.substring(0, 45));
        meterSends(stop.substring(45));

        // The car reaches ending only if the stop frame, put together from two reads, is handled
        // after the hire frame that shared the first read.
        waitUntil(car::isEnding);
    }

    @Test
    public void meterButtonsStartAndEndAStreetTrip() throws Exception {
        shiftedIn();
        homeWithMeter();
        // On connecting, the app sets the meter's clock with a command of its own bytes.
        assertTrue(appWrote().startsWith("aa 0e "));
        fix(-6.2, 106.8);
        CarMemoryCache car = component().getCarSessionManager();

        // Hire (01) makes the car busy and puts one trip on the server; stop (04) moves it to
        // ending; vacant (00) completes it with dropped_off_at and the frame's fare of 25000,
        // still as one server trip.
        meterSends(press("01", "34 12 00"));
        waitUntil(() -> car.isBusy() && server.trips(SHIFT_ID).size() == 1);
        meterSends(press("04", "34 12 00"));
        waitUntil(car::isEnding);
        meterSends(press("00", "34 12 00"));
        waitUntil(() -> server.trips(SHIFT_ID).get(0).has("dropped_off_at"));

        assertEquals(1, server.trips(SHIFT_ID).size());
        assertEquals(25000, server.trips(SHIFT_ID).get(0).get("trip_fare").getAsInt());
        waitUntil(car::isVacant);
    }

    @Test
    public void storedMeterTripsAreMatchedToTheTripOnThePhoneAndSent() throws Exception {
        shiftedIn();
        // 1709608830000 ms; trip() takes seconds, hence the division, and the meter's record
        // starts two seconds later than this phone trip.
        long begin = 1709608830000L;
        Booking saved = store(trip(begin / 1000, 20000, 0), false);
        homeWithMeter();
        appWrote();

        meterSends(press("00", "05 00 00"));
        waitUntil(MeterTest::syncingDialogShows);
        assertTrue(appWrote().contains(REQUEST_DATA_COMMAND));
        // The reply to the stored-trips request: an a1 token, then an a2 record, one b1 trip
        // record and an a3 record, each 64 tokens; only the b1 record carries a time and a fare,
        // which the assertions expect as 43000.
        meterSends("a1 " + record("a2", 0, "00 00 00 00") + record("b1", begin + 2000, "00 30 04 00")
                + record("a3", 0, "00 00 00 00"));

        // Waits on both the server trip and the phone row being marked synced, since these two
        // happen separately.
        waitUntil(() -> server.trips(SHIFT_ID).size() == 1
                && component().getDBBookingManager().getBookingsHaveSynced().toBlocking().first().size() == 1);
        JsonObject trip = server.trips(SHIFT_ID).get(0);
        assertEquals(43000, trip.get("trip_fare").getAsInt());
        assertEquals(begin, trip.get("begin_time").getAsLong());
        Booking row = component().getDBBookingManager().getAllBookings().toBlocking().first().get(0);
        // The phone row keeps its ID and takes the meter's fare in place of 20000, so the record
        // updated the stored trip instead of adding a new one.
        assertEquals(saved.getId(), row.getId());
        assertEquals(43000, row.getFare());
    }

    @Test
    public void aFailedCommandReplyEndsTheSyncingAndLetsCommandsThrough() throws Exception {
        shiftedIn();
        homeWithMeter();
        meterSends(press("00", "05 00 00"));
        waitUntil(MeterTest::syncingDialogShows);

        meterSends("ab 0d b8");

        // Without the syncing dialog closing, commands stay held back, and the heartbeat check
        // below would see nothing.
        waitUntil(() -> !syncingDialogShows());
        // Commands reach the meter again: with no heartbeat from it, the app sends its own.
        appWrote();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // After twenty seconds with no meter heartbeat, the only write is one heartbeat of the
        // app's own.
        assertEquals("aa 05 af ", appWrote());
    }

    /**
     * True only while the latest dialog is the syncing indicator and still showing; a later dialog
     * of another type reads as not syncing.
     */
    private static boolean syncingDialogShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof DialogSycncingIndicator && dialog.isShowing();
    }
}
