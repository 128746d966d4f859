package com.veldazo.driver.managers.BluetoothManager;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;

import javax.inject.Inject;

/**
 * Receives BluetoothAdapter.ACTION_STATE_CHANGED and hands the new adapter state to the tracking
 * history and to the serial manager, which sets up on STATE_ON and releases on STATE_OFF.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    @Inject
    BluetoothTrackingManager bluetoothTrackingManager;
    @Inject
    BluetoothSerialManager bluetoothSerialManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system builds this receiver, so its fields are filled in here on every broadcast.
        DriverApplication application = (DriverApplication) context.getApplicationContext();
        application.getComponent().inject(this);
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        bluetoothTrackingManager.writeBluetoothState(state);
        bluetoothSerialManager.onBluetoothStateChange(state);
    }
}
