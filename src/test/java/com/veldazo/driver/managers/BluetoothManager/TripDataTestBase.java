package com.veldazo.driver.managers.BluetoothManager;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veldazo.driver.DriverTestBase;
import com.veldazo.driver.uis.Home.HomeActivity;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in driver whose shift and car the app took from the server, trips stored on the
 * phone, and the car's taximeter, played through the Bluetooth socket the app opens from Home.
 * Frames are written as the hex text the app reads them in ("aa 01 ...").
 */
public abstract class TripDataTestBase extends DriverTestBase {

    /**
     * Signs in with a shifted-in shift, runs the services the sign-in starts and lets the server
     * publish the shift (drivers/fetch_current_shift) to the app through Firebase.
     */
    protected void shiftedIn() {
        signInAndRunServices(1);
        component().getDriverServices().refreshSIO().toBlocking().first();
        waitUntil(() -> component().getShiftMemoryCache().isHaveAShift());
    }

    /** With Bluetooth on, opens Home, which connects to the car's meter. */
    protected void homeWithMeter() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        connectMeter(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    @After
    public void releaseMeter() {
        component().getBluetoothSerialManager().release();
    }

    /** A GPS fix handed to the location tracking the app runs. */
    protected void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitUntil(() -> component().getCurrentLocationSessionManager().isCurrentLocationAvailable());
    }

    /**
     * The 30-byte frame the meter sends on a button press: link aa, the function, a fare of 25000
     * (bytes 13-16, low pair first) and the given trip ID (bytes 26-28, low pair first).
     */
    protected static String press(String function, String tripId) {
        return "aa " + function + " 15 85 30 20 86 02 01 24 45 23 01 00 50 02 00 50 00 00 01 00 50 07 00 03 "
                + tripId + " 5e";
    }

    /**
     * A 64-byte stored record: the type first, then for a trip its start (bytes 12-17: second,
     * minute, coded hour, day, month, year) and end ten minutes later (18-23), and its fare (40-43).
     */
    protected static String record(String type, long startMillis, String fare) {
        String[] tokens = new String[64];
        Arrays.fill(tokens, "00");
        tokens[0] = type;
        putTime(tokens, 12, startMillis);
        putTime(tokens, 18, startMillis + 600_000);
        System.arraycopy(fare.split(" "), 0, tokens, 40, 4);
        return String.join(" ", tokens) + " ";
    }

    /** The meter codes an hour h either as 80 + h or as h + 28; the latter covers the whole day. */
    private static void putTime(String[] tokens, int at, long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        int[] fields = {cal.get(Calendar.SECOND), cal.get(Calendar.MINUTE), cal.get(Calendar.HOUR_OF_DAY) + 28,
                cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR) % 100};
        for (int i = 0; i < fields.length; i++) {
            tokens[at + i] = String.format("%02d", fields[i]);
        }
    }
}
