/*
 * Drives the app's network status reporting through Robolectric shadows: the active network and
 * wifi level on the connectivity and wifi shadows, GSM signal strength and service state on the
 * telephony shadow, and system broadcasts delivered by idling the main looper. Each test collects
 * the status labels published on the network-status event bus after sign-in, reads the tracking
 * histories written under the driver's Firebase node, and checks whether the two resync services
 * were started. Labels are asserted in the order the test caused them, and the resync is expected
 * only when a connection returns after an outage.
 */
package com.veldazo.driver.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.veldazo.driver.models.entities.NetworkStatus;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.BackgroundFixture;
import com.veldazo.driver.services.booking.SyncBookingService;
import com.veldazo.driver.services.location.LocationHistoryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.SignalStrengthBuilder;

public class NetworkStatusTest extends BackgroundFixture {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the subscription made in signedIn; JUnit builds a new instance for each test, so
     * each one starts empty.
     */
    private final List<String> published = new ArrayList<>();

    @Before
    public void signedIn() {
        signInDriverWithShift(Shift.Status.ShiftedIn);
        // Subscribing after sign-in keeps any status published during sign-in out of the list, so
        // only changes the test causes are counted.
        component().getNetworkStatusEventBus().networkStatusChanged().map(NetworkStatus::getStatus).subscribe(published::add);
    }

    /**
     * The active network (a negative type for none) and the wifi signal's share of full strength,
     * then the system's broadcast.
     */
    private void network(int type, float wifiSignal, String action) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how ConnectivityManager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The wifi level is static on the shadow, so it is set on every call, mobile cases
        // included.
        ShadowWifiManager.setSignalLevelInPercent(wifiSignal);
        // Mobile cases pass no action: they only set the state, and their readings come later
        // through gsmReading.
        if (action != null) {
            app.sendBroadcast(new Intent(action));
            // Receivers run on the main looper, so idling it delivers the broadcast before this
            // method returns.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void gsmReading(int dbm) {
        // One GSM cell at the given RSSI in dBm; setting it on the telephony shadow passes the
        // strength to listeners registered with the TelephonyManager.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(
                SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(
                        CellSignalStrengthGsmBuilder.newBuilder().setRssi(dbm).build())).build());
    }

    private boolean resyncStarted() {
        // Collects every service start of the test so far; both LocationHistoryService and
        // SyncBookingService must be among them, so one alone counts as no resync.
        List<String> started = new ArrayList<>();
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            started.add(intent.getComponent().getClassName());
        }
        return started.contains(LocationHistoryService.class.getName()) && started.contains(SyncBookingService.class.getName());
    }

    private static List<String> trackingHistory(String branch) {
        List<String> history = new ArrayList<>();
        // A single read of the branch: each child is one history entry taken as a string, and a
        // cancelled read leaves the list empty.
        new Firebase(DRIVER_NODE).child(branch).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot entry : snapshot.getChildren()) {
                    history.add(entry.getValue(String.class));
                }
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        return history;
    }

    @Test
    public void theWifiSignalClassIsPublishedAndKeptInTheFirebaseHistory() {
        // Full strength publishes Strong and half strength Average; each label is also kept in
        // tracking_network as "[WIFI] " and the label followed by " - " and more text.
        network(ConnectivityManager.TYPE_WIFI, 1f, WifiManager.RSSI_CHANGED_ACTION);
        network(ConnectivityManager.TYPE_WIFI, 0.5f, WifiManager.RSSI_CHANGED_ACTION);

        assertEquals(List.of("Strong", "Average"), published);
        List<String> history = trackingHistory("tracking_network");
        assertEquals(2, history.size());
        assertTrue(history.get(0).startsWith("[WIFI] Strong - "));
    }

    @Test
    public void whenTheConnectionReturnsAfterAnOutageStoredDataIsSynced() {
        // Going offline publishes No Signal and starts nothing; only the connection coming back
        // afterwards starts both services.
        network(-1, 0f, ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(List.of("No Signal"), published);
        assertFalse(resyncStarted());

        network(ConnectivityManager.TYPE_WIFI, 1f, ConnectivityManager.CONNECTIVITY_ACTION);

        assertTrue(resyncStarted());
    }

    @Test
    public void gsmReadingsArePublishedNoSignalIncludedAndTheReturnResyncs() {
        network(ConnectivityManager.TYPE_MOBILE, 0f, null);
        // A mobile network with no broadcast, then the GSM manager initialized so it gets the
        // telephony readings that follow.
        component().getGSMSignalManager().initialize();

        // -73 dBm publishes Strong and -113 No Signal; that outage alone starts no resync.
        gsmReading(-73);
        gsmReading(-113);
        assertFalse(resyncStarted());
        // -93 dBm publishes Normal, and being the first reading after the outage it starts the
        // resync.
        gsmReading(-93);

        assertEquals(List.of("Strong", "No Signal", "Normal"), published);
        assertTrue(resyncStarted());
    }

    @Test
    public void aPhoneOutOfServiceArmsTheResync() {
        network(ConnectivityManager.TYPE_MOBILE, 0f, null);
        component().getGSMSignalManager().initialize();
        gsmReading(-73);

        ServiceState outOfService = new ServiceState();
        outOfService.setState(ServiceState.STATE_OUT_OF_SERVICE);
        // Out of service puts No Signal between the two -73 readings, so the second reading comes
        // after an outage and starts the resync.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setServiceState(outOfService);
        gsmReading(-73);

        assertEquals(List.of("Strong", "No Signal", "Strong"), published);
        assertTrue(resyncStarted());
    }

    @Test
    public void bluetoothStateChangesAreKeptInTheFirebaseHistory() {
        // STATE_TURNING_OFF is kept as "[Bluetooth] Turning off... - " followed by more text;
        // idling the main looper delivers the broadcast before the history is read.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> history = trackingHistory("tracking_bluetooth");
        assertEquals(1, history.size());
        assertTrue(history.get(0).startsWith("[Bluetooth] Turning off... - "));
    }
}
