package com.veldazo.driver.services.firebases.FirebaseCurrentShift;

/**
 * Lifecycle of the current shift listener: call initialize first, then setupListeners, and later
 * removeListeners.
 */
public interface FireBaseCurrentShiftManager {
    void initialize();

    void setupListeners();

    void removeListeners();
}
