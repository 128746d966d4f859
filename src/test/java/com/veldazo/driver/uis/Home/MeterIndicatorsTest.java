/*
 * Drives Home through the taximeter's Bluetooth link and the phone's Wi-Fi state, and checks the
 * status bar indicators and dialogs that follow. Each meter test opens Home with a given shift
 * status, lets it connect to the meter and waits until the status label reads connected. Meter
 * data is played into the socket as the FRAME body behind an "aa 01" or "aa 02" prefix. Dropping
 * the meter closes the socket's input and resets the shadow devices before waiting for the
 * disconnected label.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.Dialogs.DialogSycncingIndicator;
import com.veldazo.driver.uis.Dialogs.DialogWarningBadMeterData;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The status bar's meter and network indicators, and what the taximeter (played through the
 * Bluetooth socket the app opens) makes Home show.
 */
public class MeterIndicatorsTest extends HomeDriverTestBase {

    /** A meter frame (link aa, 30 bytes) with trip 1, ahead of any trip the phone has seen. */
    private static final String FRAME = " 15 85 30 20 86 02 01 24 45 23 01 00 50 02 00 50 00 00 01 00 50 07 00 03 01 00 00 5e";

    /**
     * Runs after every test, so a meter connection held by one test does not leak into the next.
     */
    @After
    public void releaseMeter() {
        component().getBluetoothSerialManager().release();
    }

    @Test
    public void bluetoothOffIsAskedToBeTurnedOnUntilItIs() {
        // Bluetooth is switched off before Home starts, so startup has to ask for it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomeActivity activity = startHome(1);

        // The enable request is not launched at once, so the test waits for a started-for-result
        // intent instead of reading one straight away.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        // Cancelling leaves Bluetooth off; the next assertion shows Home responds by asking again
        // rather than giving up.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);

        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void meterThatDropsOffersReconnect() throws IOException {
        meterOn(1);

        dropMeter();

        // After the drop the disconnect panel is up; reconnect hides the indicator, and because
        // dropMeter reset the shadow devices the new connection gets a fresh socket and the label
        // returns to connected.
        assertEquals(View.VISIBLE, panel(R.id.bluetooth_disconnect_view).getVisibility());
        press(indicator(R.id.btn_reconnect));
        assertEquals(View.GONE, home.get().findViewById(R.id.bluetooth_indicator).getVisibility());
        waitUntil(() -> meterLabel().equals(text(R.string.bluetooth_connected_state)));
    }

    @Test
    public void manualModeTriesTheMeterAgainAfterTwoMinutes() throws IOException {
        meterOn(1);
        dropMeter();

        // Manual mode waits 120 seconds before retrying: after 119 the label still reads
        // disconnected, and one more second starts the new attempt.
        press(indicator(R.id.btn_manual_mode));
        advance(119);
        assertEquals(text(R.string.bluetooth_disconnected_state), meterLabel());
        advance(1);

        waitUntil(() -> meterLabel().equals(text(R.string.bluetooth_connected_state)));
    }

    @Test
    public void unreadableMeterDataWarnsTheDriver() throws IOException {
        meterOn(1);
        // A frame with the "aa 02" prefix brings up the syncing indicator.
        meterSends("aa 02" + FRAME);
        waitUntil(() -> showing(DialogSycncingIndicator.class) != null);

        // The same frame with one extra trailing byte is no longer the length the meter sends, so
        // Home swaps the syncing dialog for the bad-data warning.
        meterSends("aa 02" + FRAME + " 00");

        waitUntil(() -> showing(DialogWarningBadMeterData.class) != null);
        assertNull(showing(DialogSycncingIndicator.class));
        press(showing(DialogWarningBadMeterData.class), R.id.btn_bad_meter_data_ok);
        assertNull(showing(DialogWarningBadMeterData.class));
    }

    @Test
    public void startOnTheMeterResumesAnAwayShift() throws IOException {
        // Status 2 is the away shift of the test name; an "aa 01" frame must bring the server's
        // shift to status 1 and the local cache to shifted in, so both are awaited.
        meterOn(2);

        meterSends("aa 01" + FRAME);

        waitUntil(() -> server.shift(SHIFT_ID).status == 1 && component().getShiftMemoryCache().isShiftedIn());
    }

    @Test
    public void networkLabelFollowsTheWifiSignal() {
        HomeActivity activity = startHome(1);
        // The active network is Wi-Fi at 50 % signal, which the label should show as "Average".
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        ShadowWifiManager.setSignalLevelInPercent(0.5f);

        // The label is only updated on an RSSI change broadcast, so one is sent by hand.
        activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));

        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_3g_status)).getText().toString().equals("Average"));
    }

    /** Opens Home, which connects to the car's meter, and waits until the label shows it. */
    private void meterOn(int shiftStatus) {
        connectMeter(startHome(shiftStatus));
        waitUntil(() -> meterLabel().equals(text(R.string.bluetooth_connected_state)));
    }

    /**
     * The meter goes out of reach: its link ends. Robolectric hands every connection the same
     * socket, so it is renewed for the next one, as a real device does.
     */
    private void dropMeter() throws IOException {
        // Closing the feeder ends the input stream the app reads from, which is how the link
        // ending shows up to the app.
        shadowOf(socket()).getInputStreamFeeder().close();
        ShadowBluetoothDevice.reset();
        waitUntil(() -> meterLabel().equals(text(R.string.bluetooth_disconnected_state)));
    }

    private View indicator(int id) {
        // Ids are looked up inside the bluetooth_indicator container so that the buttons of that
        // panel are the ones pressed.
        return home.get().findViewById(R.id.bluetooth_indicator).findViewById(id);
    }

    private String meterLabel() {
        // Idles the main looper first so pending label updates land before the text is read; the
        // waitUntil loops depend on this.
        idle();
        return ((TextView) home.get().findViewById(R.id.tv_bluetooth_status)).getText().toString();
    }

    private String text(int id) {
        return home.get().getString(id);
    }
}
