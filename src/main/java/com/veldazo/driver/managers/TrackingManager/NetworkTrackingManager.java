/*
 * Declares the tracker that records Wi-Fi levels and GSM signal readings.
 */
package com.veldazo.driver.managers.TrackingManager;

public interface NetworkTrackingManager
{
    void writeWifiStatus(int signalStrength);

    void writeGSMStatus(int signalStrength);
}
