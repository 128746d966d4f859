package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Shift;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class EndTripTest extends HomeTestBase {

    /** A meter frame after its link and function: a fare of 25000 and trip 1. */
    private static final String FRAME = " 15 85 30 20 86 02 01 24 45 23 01 00 50 02 00 50 00 00 01 00 50 07 00 03 01 00 00 5e";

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
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(meter);
        activity = startHome(Shift.Status.ShiftedIn);
        if (meter) connectMeter();
        fix(PICKUP_LAT, PICKUP_LNG);
        swipe(R.id.start_trip_pager);
        waitUntil(() -> !server.trips(SHIFT_ID).isEmpty() && component().getCarSessionManager().isBusy());
        fix(-6.2100, 106.8200);
        activity.findViewById(R.id.btn_stop_trip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(ShadowDialog.getLatestDialog(), R.id.btn_end_trip);
        if (meter) meterSends("aa 04 77 aa 04" + FRAME);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void withoutAMeterTheDriverEntersFareAndExtraAndTheyAreSent() throws IOException {
        stopAStreetTrip(false);
        enter(ShadowDialog.getLatestDialog(), "45000", "5000");
        swipe(R.id.end_trip_pager);
        waitUntil(() -> server.trips(SHIFT_ID).get(0).has("total"));
        JsonObject trip = server.trips(SHIFT_ID).get(0);
        assertEquals(45000, trip.get("trip_fare").getAsInt());
        assertEquals(5000, trip.get("extra_value").getAsInt());
        assertEquals(-6.2100, trip.get("drop_off_lat").getAsDouble(), 1e-9);
        waitUntil(() -> component().getCarSessionManager().isVacant());
    }

    @Test
    public void fareMustBeAboveZeroAndWithinTheLimits() throws IOException {
        stopAStreetTrip(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "0", "0");
        assertTrue(dialog.isShowing());
        enter(dialog, "10000000", "0");
        assertTrue(dialog.isShowing());
        enter(dialog, "9999999", "100001");
        assertTrue(dialog.isShowing());
        enter(dialog, "9999999", "100000");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withTheMeterItsFareIsSentAndTheDriverEditsOnlyTheExtraUpToItsLimit() throws IOException {
        stopAStreetTrip(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_fare).getVisibility());
        activity.findViewById(R.id.tv_extra).performClick();
        Dialog extra = ShadowDialog.getLatestDialog();
        ((EditText) extra.findViewById(R.id.et_input)).setText("100001");
        press(extra, R.id.btn_positive);
        assertTrue(extra.isShowing());
        ((EditText) extra.findViewById(R.id.et_input)).setText("100000");
        press(extra, R.id.btn_positive);
        assertFalse(extra.isShowing());

        swipe(R.id.end_trip_pager);
        waitUntil(() -> server.trips(SHIFT_ID).get(0).has("total"));
        assertEquals(25000, server.trips(SHIFT_ID).get(0).get("trip_fare").getAsInt());
        assertEquals(100000, server.trips(SHIFT_ID).get(0).get("extra_value").getAsInt());
        // The meter was told the car is hired at the start and stopped at the end.
        assertTrue(meterGot().matches(".*aa 02 ac .*aa 04 ae .*"));
    }

    private void enter(Dialog dialog, String fare, String extra) {
        ((EditText) dialog.findViewById(R.id.et_fare)).setText(fare);
        ((EditText) dialog.findViewById(R.id.et_extra)).setText(extra);
        press(dialog, R.id.btn_positive);
    }

    /** Home's scan finds the car's meter (the server's MAC address) and the app connects to it. */
    private void connectMeter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        waitUntil(adapter::isDiscovering);
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:11:22:33:44:55")));
        waitUntil(() -> component().getBluetoothSerialManager().isBluetoothConnected());
    }

    private static BluetoothSocket socket() {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(
                component().getBluetoothSerialManager(), "bluetoothSerial"), "socket");
    }

    /** What the app has written to the meter, as hex text. */
    private static String meterGot() throws IOException {
        StringBuilder hex = new StringBuilder();
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        while (sink.available() > 0) hex.append(String.format("%02x ", sink.read()));
        return hex.toString();
    }

    /** The meter writes these bytes (hex text, as the app reads it) into the app's socket. */
    private void meterSends(String hex) throws IOException {
        String[] tokens = hex.split(" ");
        byte[] bytes = new byte[tokens.length];
        for (int i = 0; i < tokens.length; i++) bytes[i] = (byte) Integer.parseInt(tokens[i], 16);
        shadowOf(socket()).getInputStreamFeeder().write(bytes);
        waitUntil(() -> component().getCurrentBookingSessionManager().getFare() != 0);
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
