/*
 * Broadcast receiver that, on each broadcast it gets, injects itself from the application
 * component and asks the Wi-Fi manager to check the connection again.
 */
package com.veldazo.driver.managers.NetworkManager.WifiSignalManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldazo.driver.DriverApplication;

import javax.inject.Inject;

public class WifiSignalChangedReceiver extends BroadcastReceiver
{
    @Inject
    WifiSignalManager wifiSignalChange;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        DriverApplication application = (DriverApplication) context.getApplicationContext();
        // The field is null until injection fills it, so this must run before the next line uses
        // it.
        application.getComponent().inject(this);
        wifiSignalChange.checkingInternetConnection();
    }
}
