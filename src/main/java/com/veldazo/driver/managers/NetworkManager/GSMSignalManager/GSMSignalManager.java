/*
 * Starts and stops listening for mobile signal changes.
 */
package com.veldazo.driver.managers.NetworkManager.GSMSignalManager;

public interface GSMSignalManager {

    void initialize();

    void unRegister();
}
