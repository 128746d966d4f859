/*
 * Turns meter connection codes and Bluetooth adapter state codes into labelled text. Each change,
 * stamped with server time, is appended under the driver's tracking_bluetooth branch in Firebase.
 * Meter and adapter states are de-duplicated separately: each keeps its last text and is written
 * only when the new text differs. Nothing is written while no driver id is cached.
 */
package com.veldazo.driver.managers.TrackingManager;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.belsalin.blue2serial.BluetoothSerial;
import com.firebase.client.Firebase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class BluetoothTrackingManagerImpl implements BluetoothTrackingManager
{
    private static final String TAG = BluetoothTrackingManagerImpl.class.getSimpleName();
    /**
     * Child key under the driver's node that receives these entries.
     */
    private static final String BLUETOOTH_TRACKING_BRANCH = "tracking_bluetooth";

    @Inject
    UserMemoryCache userMemoryCache;

    /**
     * Last adapter text passed on for writing; it stays null until the first recognised adapter
     * code.
     */
    private String latestBluetoothState;
    /**
     * Last meter text passed on for writing; it starts null, so the first meter state is always
     * passed on.
     */
    private String latestConnectionState;

    @Inject
    public BluetoothTrackingManagerImpl()
    {

    }

    @Override
    public void writeMeterState(int state)
    {
        String status;

        // Connected and connecting are the only recognised meter states. Every other value reports
        // disconnected.
        switch(state)
        {
            case BluetoothSerial.STATE_CONNECTED:
                status = "[Meter] Connected";
                break;

            case BluetoothSerial.STATE_CONNECTING:
                status = "[Meter] Connecting";
                break;

            default:
                status = "[Meter] Disonnected";
                break;
        }

        // status is never empty here, so this reduces to a text comparison. For example,
        // connecting, connecting, connected passes on two entries.
        if(!TextUtils.isEmpty(status) && (TextUtils.isEmpty(latestConnectionState) || !latestConnectionState.equals(status)))
        {
            // This is stored before writeStatus checks the driver id, so a state seen while no id
            // is cached counts as the last one and is not passed on again when it repeats.
            latestConnectionState = status;
            writeStatus(latestConnectionState);
        }
    }

    @Override
    public void writeBluetoothState(int state)
    {
        // Stays null for unknown adapter codes, which the guard below then skips without changing
        // the last adapter text.
        String status = null;

        switch (state)
        {
            case BluetoothAdapter.STATE_OFF:
                status = "[Bluetooth] Off";
                break;

            case BluetoothAdapter.STATE_TURNING_OFF:
                status = "[Bluetooth] Turning off...";
                break;

            case BluetoothAdapter.STATE_ON:
                status = "[Bluetooth] On";
                break;

            case BluetoothAdapter.STATE_TURNING_ON:
                status = "[Bluetooth] Turning on...";
                break;

            default:
                break;
        }

        // Writes only a recognised adapter state that differs from the last one passed on.
        if(!TextUtils.isEmpty(status) && (TextUtils.isEmpty(latestBluetoothState) || !latestBluetoothState.equals(status)))
        {
            latestBluetoothState = status;
            writeStatus(latestBluetoothState);
        }
    }

    /**
     * Appends one timestamped entry. Empty text, or no cached driver id, ends the call with
     * nothing written.
     */
    private void writeStatus(String status)
    {
        if(TextUtils.isEmpty(status))
        {
            return;
        }

        String driverId = userMemoryCache.getDriverId();

        if(TextUtils.isEmpty(driverId))
        {
            return;
        }

        // Set up the date formatting
        final String timezoneID = TimeZone.getDefault().getID();
        // Day, short month name, year, then 12-hour time with seconds and an AM/PM marker.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy - hh:mm:ss aa");
        // The zone is the device default, looked up again by its id; the instant comes from the
        // cached server time, not from the device clock.
        sdf.setTimeZone(TimeZone.getTimeZone(timezoneID));
        // The entry becomes the label, a dash, then the formatted time.
        status = String.format("%s - %s", status, sdf.format(new Date(ServerTimeMemoryCache.getInstance().getServerTime())));

        // Fire base 'tracking_bluetooth' branch
        Firebase networkFirebaseRootRef = new Firebase("https://driver-tracking.example").child("drivers").child(driverId).child(BLUETOOTH_TRACKING_BRANCH);
        // Asks the Firebase client to keep this location cached and synced locally.
        networkFirebaseRootRef.keepSynced(true);
        // push adds a child under a new unique key, so entries pile up instead of overwriting each
        // other; the listener only logs a failure message, when the error has one.
        networkFirebaseRootRef.push().setValue(status, (error, firebase) -> {

            if(error != null && !TextUtils.isEmpty(error.getMessage()))
            {
                Logger.e(TAG, error.getMessage());
            }

        });
    }
}
