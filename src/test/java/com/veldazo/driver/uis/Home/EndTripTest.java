/*
 * Ends street and booked trips on the home screen, with and without the car's meter on Bluetooth.
 * stopAStreetTrip starts a street trip at the pickup fix, moves to a drop-off fix and stops it.
 * The tests then fill the fare dialog or the extra dialog and swipe to end the trip. Results are
 * read from the trips the server holds for the shift, the car's state in the session and the
 * booking stored on the phone. The meter tests also feed frames in and check what the app wrote to
 * the meter.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Shift;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EndTripTest extends HomeTestBase {

    /** A meter frame after its link and function: a fare of 25000 and trip 1. */
    private static final String FRAME = " 15 85 30 20 86 02 01 24 45 23 01 00 50 02 00 50 00 00 01 00 50 07 00 03 01 00 00 5e";

    /**
     * Set by stopAStreetTrip and by the booked-trip test; the tests read views from it.
     */
    private HomeActivity activity;

    @After
    public void releaseMeter() {
        component().getBluetoothSerialManager().release();
    }

    /**
     * A street trip started by a swipe and stopped by the driver, with or without the car's meter
     * (which answers the stop with its reading), then the time the panel waits for that reading.
     */
    private void stopAStreetTrip(boolean meter) throws IOException {
        // Bluetooth is on only when a meter is used, so a meterless trip has nothing to connect
        // to.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(meter);
        activity = startHome(Shift.Status.ShiftedIn);
        if (meter) connectMeter(activity);
        fix(PICKUP_LAT, PICKUP_LNG);
        swipe(R.id.start_trip_pager);
        // Waits for the started trip to reach the server and the car to turn busy before moving to
        // the drop-off fix.
        waitUntil(() -> !server.trips(SHIFT_ID).isEmpty() && component().getCarSessionManager().isBusy());
        fix(-6.2100, 106.8200);
        activity.findViewById(R.id.btn_stop_trip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stop opens a confirmation dialog; its end-trip button stops the trip.
        press(ShadowDialog.getLatestDialog(), R.id.btn_end_trip);
        if (meter) {
            meterSends("aa 04 77 aa 04" + FRAME);
            // The meter's reply is awaited through the booking session's fare, which stays 0 until
            // the frame is read.
            waitUntil(() -> component().getCurrentBookingSessionManager().getFare() != 0);
        }
        // One and a half seconds then pass on the main looper for the panel's wait before the next
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void withoutAMeterTheDriverEntersFareAndExtraAndTheyAreSent() throws IOException {
        stopAStreetTrip(false);
        enter(ShadowDialog.getLatestDialog(), "45000", "5000");
        swipe(R.id.end_trip_pager);
        // The total appears on the server's trip only once the end is sent, so it marks
        // completion.
        waitUntil(() -> server.trips(SHIFT_ID).get(0).has("total"));
        JsonObject trip = server.trips(SHIFT_ID).get(0);
        assertEquals(45000, trip.get("trip_fare").getAsInt());
        assertEquals(5000, trip.get("extra_value").getAsInt());
        // -6.2100 comes from the second fix, so the drop-off is taken from the fix given before
        // the stop.
        assertEquals(-6.2100, trip.get("drop_off_lat").getAsDouble(), 1e-9);
        waitUntil(() -> component().getCarSessionManager().isVacant());
        // The trip kept on the phone has its drop-off too, south of the equator as it is.
        assertEquals(-6.2100, component().getDBBookingManager().getAllBookings().toBlocking().first().get(0).getDropOffLat(), 1e-9);
    }

    @Test
    public void fareMustBeAboveZeroAndWithinTheLimits() throws IOException {
        stopAStreetTrip(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Worked limits: fares of 0, 10000000 and 10000000000 (beyond int range) are refused. With
        // a fare of 9999999, extras of 10000000000 and 100001 are refused, and 100000 closes the
        // dialog.
        enter(dialog, "0", "0");
        assertTrue(dialog.isShowing());
        enter(dialog, "10000000", "0");
        assertTrue(dialog.isShowing());
        enter(dialog, "10000000000", "0");
        assertTrue(dialog.isShowing());
        enter(dialog, "9999999", "10000000000");
        assertTrue(dialog.isShowing());
        enter(dialog, "9999999", "100001");
        assertTrue(dialog.isShowing());
        enter(dialog, "9999999", "100000");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withTheMeterItsFareIsSentAndTheDriverEditsOnlyTheExtraUpToItsLimit() throws IOException {
        stopAStreetTrip(true);
        // With a meter the fare is shown from its reading, and the extra is edited in a dialog of
        // its own.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_fare).getVisibility());
        activity.findViewById(R.id.tv_extra).performClick();
        Dialog extra = ShadowDialog.getLatestDialog();
        ((EditText) extra.findViewById(R.id.et_input)).setText("100001");
        press(extra, R.id.btn_positive);
        // 100001 and then 10000000000 are refused as in the meterless dialog; only 100000 closes
        // it.
        assertTrue(extra.isShowing());
        ((EditText) extra.findViewById(R.id.et_input)).setText("10000000000");
        press(extra, R.id.btn_positive);
        assertTrue(extra.isShowing());
        ((EditText) extra.findViewById(R.id.et_input)).setText("100000");
        press(extra, R.id.btn_positive);
        assertFalse(extra.isShowing());

        swipe(R.id.end_trip_pager);
        waitUntil(() -> server.trips(SHIFT_ID).get(0).has("total"));
        // 25000 comes from the meter frame, not from anything the driver typed.
        assertEquals(25000, server.trips(SHIFT_ID).get(0).get("trip_fare").getAsInt());
        assertEquals(100000, server.trips(SHIFT_ID).get(0).get("extra_value").getAsInt());
        // The meter was told the car is hired at the start and stopped at the end.
        assertTrue(appWrote().matches(".*aa 02 ac .*aa 04 ae .*"));
    }

    @Test
    public void aBookedTripTheMeterFreedEndsInTwoStepsWithTheTimeItBegan() throws IOException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        activity = startHome(Shift.Status.ShiftedIn);
        connectMeter(activity);
        // A booking offered and then confirmed by dispatch sends the car to its pickup.
        Map<String, Object> booking = offer(ORDER_ID);
        putBooking(booking);
        // Putting the same booking again with state 1 and bid state 6 confirms it, which sends the
        // car en route.
        booking.put("state", 1);
        booking.put("bid_state", 6);
        putBooking(booking);
        waitUntil(() -> component().getCarSessionManager().isEnroute());
        meterSends("aa 01" + FRAME);
        waitUntil(() -> server.trips(SHIFT_ID).size() == 1 && component().getCarSessionManager().isBusy());
        // The begin time set when the meter started the trip is kept to compare after the end.
        long begin = server.trips(SHIFT_ID).get(0).get("begin_time").getAsLong();

        // FREE pressed on the meter during the trip leaves it to be ended by the driver's swipe.
        meterSends("aa 00" + FRAME);
        // The car turns vacant while the trip is still open on the server.
        waitUntil(() -> component().getCarSessionManager().isVacant());
        swipe(R.id.end_trip_pager);

        waitUntil(() -> server.trips(SHIFT_ID).get(0).has("total"));
        // The second step keeps the begin time that was sent when the trip started.
        assertEquals(begin, server.trips(SHIFT_ID).get(0).get("begin_time").getAsLong());
    }

    private void enter(Dialog dialog, String fare, String extra) {
        ((EditText) dialog.findViewById(R.id.et_fare)).setText(fare);
        ((EditText) dialog.findViewById(R.id.et_extra)).setText(extra);
        // Fare and extra are both set before the positive button is pressed, so each check runs on
        // a full entry.
        press(dialog, R.id.btn_positive);
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
