/*
 * Lifecycle contract: initialize first, then attach listeners, and detach them later.
 */
package com.veldazo.driver.services.firebases.FirebaseGamification;

public interface FireBaseGamification {
    void initialize();
    void setupListeners();
    void removeListeners();
}
