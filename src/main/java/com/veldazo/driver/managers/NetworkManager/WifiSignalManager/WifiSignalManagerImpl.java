/*
 * Checks the device's current connection and turns a Wi-Fi signal level into a NetworkStatus. It
 * records that level through the tracking manager and publishes the status on the event bus.
 * initialize and every receiver broadcast run the same check. A flag remembers that the device was
 * offline, so the next check that finds any connection starts the location-history and booking
 * sync services once.
 */
package com.veldazo.driver.managers.NetworkManager.WifiSignalManager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.veldazo.driver.R;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;
import com.veldazo.driver.models.entities.NetworkStatus;
import com.veldazo.driver.services.booking.SyncBookingService;
import com.veldazo.driver.services.location.LocationHistoryService;
import com.veldazo.driver.utilities.ConnectionUtils;

import javax.inject.Inject;

public class WifiSignalManagerImpl implements WifiSignalManager
{
    @Inject
    Context applicationContext;

    @Inject
    NetworkStatusEventBus networkStatusEventBus;

    @Inject
    NetworkTrackingManager networkTrackingManager;

    // Whether all local data should be synced once the connection is back
    private boolean shouldSyncLocalData;

    @Inject
    public WifiSignalManagerImpl()
    {

    }

    @Override
    public void initialize()
    {
        checkingInternetConnection();
    }

    @Override
    public void checkingInternetConnection()
    {
        // -1 is read as no connection; any other value is compared against ConnectivityManager
        // connection types.
        int type = ConnectionUtils.getInternetConnection();

        if(type == -1)
        {
            // Setting the flag here is what makes the next connected check start the sync
            // services.
            shouldSyncLocalData = true;
            // Offline is reported as level 0, the same level a Wi-Fi reading with no signal gets.
            wifiSignalChangeHandler(0);
        }
        else
        {
            // Only Wi-Fi gets a signal level. Other connected types publish nothing here but
            // still trigger the sync.
            if(type == ConnectivityManager.TYPE_WIFI)
            {
                // The handler maps levels 0 to 4; any other value falls to its default case.
                int signal = ConnectionUtils.getWifiSignalStrength();
                wifiSignalChangeHandler(signal);
            }

            // For example, an offline check sets the flag, and the next check on mobile data
            // starts both services; later checks start nothing until the device goes offline
            // again.
            if(shouldSyncLocalData)
            {
                applicationContext.startService(new Intent(applicationContext, LocationHistoryService.class));
                applicationContext.startService(new Intent(applicationContext, SyncBookingService.class));
            }
            // Cleared after every connected check, including checks where nothing needed syncing.
            shouldSyncLocalData = false;
        }

    }

    /**
     * Records the level first, then maps levels 0 to 4 to a status constant and an icon and emits
     * the result on the bus. An out-of-range level still emits, but with a builder that has
     * nothing set.
     */
    private void wifiSignalChangeHandler(int signalStrength)
    {
        //Write Network status to Firebase
        networkTrackingManager.writeWifiStatus(signalStrength);

        NetworkStatus.Builder builder = new NetworkStatus.Builder();
        switch(signalStrength)
        {
            case 0:
                builder.setStatus(Constants.NO_SIGNAL);
                builder.setIcon(R.mipmap.ic_network_no_signal);
                break;

            case 1:
                builder.setStatus(Constants.WEAK_SIGNAL);
                builder.setIcon(R.mipmap.ic_wifi_weak);
                break;

            case 2:
                builder.setStatus(Constants.AVERAGE_SIGNAL);
                builder.setIcon(R.mipmap.ic_wifi_neutral);
                break;

            case 3:
                builder.setStatus(Constants.NORMAL_SIGNAL);
                builder.setIcon(R.mipmap.ic_wifi_strong);
                break;

            case 4:
                builder.setStatus(Constants.STRONG_SIGNAL);
                builder.setIcon(R.mipmap.ic_wifi_full);
                break;

            // An unmapped level leaves both status and icon unset before build.
            default:
                break;
        }
        // Goes through the Wi-Fi emit method, so subscribers receive it on the same stream as GSM
        // updates.
        networkStatusEventBus.emitWifiSignalChange(builder.build());
    }
}
