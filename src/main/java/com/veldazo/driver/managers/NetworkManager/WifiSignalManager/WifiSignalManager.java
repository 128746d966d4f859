/*
 * Declares the Wi-Fi manager's two entry points: start-up and a fresh check of the current
 * connection.
 */
package com.veldazo.driver.managers.NetworkManager.WifiSignalManager;

public interface WifiSignalManager
{
    void initialize();

    void checkingInternetConnection();
}
