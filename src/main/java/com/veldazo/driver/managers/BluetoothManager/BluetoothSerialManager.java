/*
 * Declares how callers drive a Bluetooth serial link to a meter: setup and teardown, state
 * queries, discovery and pairing with the configured device, sending meter commands, and reacting
 * to adapter state changes.
 */
package com.veldazo.driver.managers.BluetoothManager;

import android.bluetooth.BluetoothDevice;

import com.veldazo.driver.configs.Constants;

/**
 * Responsible for interact with bluetooth
 *
 */

public interface BluetoothSerialManager {

    void initialize();

    void release();

    boolean isBluetoothConnected();

    boolean isBluetoothEnable();

    void sendCommand(@Constants.MeterCommand byte[] data);

    void startDiscover();

    void stopDiscover();

    void autoConnect();

    void pairBluetooth(BluetoothDevice device);

    boolean isFoundMyDevice();

    void onBluetoothStateChange(int bluetoothState);
}
