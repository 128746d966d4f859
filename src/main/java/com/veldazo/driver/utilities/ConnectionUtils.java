package com.veldazo.driver.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.veldazo.driver.DriverApplication;

/**
 * The type Connection utils.
 */
public class ConnectionUtils {

    /**
     * Gets the type of the active connection: ConnectivityManager.TYPE_WIFI (1),
     * TYPE_MOBILE (0) or another type, or -1 when there is no connection.
     *
     * @return the connection type
     */
    public static int getInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) DriverApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return -1;
        }
        return networkInfo.getType();
    }

    /**
     * Gets the Wi-Fi signal as a level from 0 (none) to 4 (full).
     *
     * @return the wifi signal level
     */
    public static int getWifiSignalStrength() {
        WifiManager wifiManager = (WifiManager) DriverApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
    }
}
