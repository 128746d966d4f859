/*
 * Turns Wi-Fi levels and GSM signal readings into labelled text and appends each change, stamped
 * with server time, under the driver's tracking_network branch in Firebase. Wi-Fi and GSM keep
 * separate last texts, so each is written only when its own label changes. The last text is
 * updated before the driver id is checked, so entries seen while no id is cached are dropped but
 * still count as written.
 */
package com.veldazo.driver.managers.TrackingManager;

import android.text.TextUtils;

import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.firebase.client.Firebase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class NetworkTrackingManagerImpl implements NetworkTrackingManager
{
    /**
     * Child key under the driver's node that receives these entries.
     */
    private static final String NETWORK_TRACKING_BRANCH = "tracking_network";

    @Inject
    UserMemoryCache userMemoryCache;

    /**
     * Last Wi-Fi text passed on for writing; it starts null, so the first recognised level is
     * passed on.
     */
    private String latestWifiConnectionState;
    /**
     * Last GSM text passed on for writing; GSM always yields a label, so the first reading is
     * passed on.
     */
    private String latestGSMConnectionState;

    @Inject
    public NetworkTrackingManagerImpl()
    {

    }

    @Override
    public void writeGSMStatus(int signalStrength)
    {
        String status = null;

        // Calculate gsm connection state
        if (signalStrength >= -110 && signalStrength < 0) // Signal strength is within the usable range
        {
            // The bands are -110 to -105 Weak, -104 to -98 Average, -97 to -90 Normal and -89 to
            // -1 Strong; for example -107 is Weak, -95 Normal and -80 Strong.
            if (signalStrength >= -110 && signalStrength <= -105)
            {
                status = "[GSM] Weak";
            }
            else if (signalStrength > -105 && signalStrength <= -98)
            {
                status = "[GSM] Average";
            }
            else if (signalStrength > -98 && signalStrength <= -90)
            {
                status = "[GSM] Normal";
            }
            else if (signalStrength > -90)
            {
                status = "[GSM] Strong";
            }
        }
        else
        {
            // Covers 0 and above as well as readings below -110, such as -115.
            status = "[GSM] No signal";
        }

        // No connection state changed, then no need to write to FireBase
        if(!TextUtils.isEmpty(status) && (TextUtils.isEmpty(latestGSMConnectionState) || !latestGSMConnectionState.equals(status)))
        {
            // Stored before writeStatus, so a change seen while no driver id is cached is still
            // treated as the last one.
            latestGSMConnectionState = status;
            writeStatus(latestGSMConnectionState);
        }
    }

    @Override
    public void writeWifiStatus(int signalStrength)
    {
        // Stays null for levels outside 0 to 4, which then write nothing and leave the last Wi-Fi
        // text unchanged.
        String status = null;

        // Levels 0 to 4 match the ones WifiSignalManagerImpl maps to icons, with the same
        // no-signal, weak, average, normal and strong order.
        switch(signalStrength)
        {
            case 0:
                status = "[WIFI] No signal";
                break;

            case 1:
                status = "[WIFI] Weak";
                break;

            case 2:
                status = "[WIFI] Average";
                break;

            case 3:
                status = "[WIFI] Normal";
                break;

            case 4:
                status = "[WIFI] Strong";
                break;

            default:
                break;
        }

        // No wifi state changed, then no need to write to FireBase
        if (!TextUtils.isEmpty(status) && (TextUtils.isEmpty(latestWifiConnectionState) || !latestWifiConnectionState.equals(status)))
        {
            latestWifiConnectionState = status;
            writeStatus(latestWifiConnectionState);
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

        String driverNo = userMemoryCache.getDriverId();

        if(TextUtils.isEmpty(driverNo))
        {
            return;
        }

        // Set up the date formatting
        final String timezoneID = TimeZone.getDefault().getID();
        // Day, short month name, year, then 12-hour time with seconds and an AM/PM marker.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy - hh:mm:ss aa");
        sdf.setTimeZone(TimeZone.getTimeZone(timezoneID));
        // The time is the cached server time formatted in the device's default zone, joined to the
        // label by a dash.
        status = String.format("%s - %s", status, sdf.format(new Date(ServerTimeMemoryCache.getInstance().getServerTime())));

        // Fire base 'tracking_network' branch
        Firebase networkFirebaseRootRef = new Firebase("https://driver-tracking.example").child("drivers").child(driverNo).child(NETWORK_TRACKING_BRANCH);
        // Asks the Firebase client to keep this location cached and synced locally.
        networkFirebaseRootRef.keepSynced(true);
        // push stores each entry under a new unique child key; with no completion listener, a
        // failed write is not reported here.
        networkFirebaseRootRef.push().setValue(status);
    }
}
