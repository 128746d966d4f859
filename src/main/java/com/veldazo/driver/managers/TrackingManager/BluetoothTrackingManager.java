/*
 * Declares the tracker that records meter and Bluetooth adapter state codes.
 */
package com.veldazo.driver.managers.TrackingManager;

public interface BluetoothTrackingManager
{
    void writeMeterState(int state);
    void writeBluetoothState(int state);
}
