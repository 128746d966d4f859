/*
 * Dagger factory held as a single enum constant; each get call builds a fresh TripEventBusImpl
 * with no dependencies.
 */
package com.veldazo.driver.managers.TripManager.TripEventBus;

import dagger.internal.Factory;

public enum TripEventBusImpl_Factory implements Factory<TripEventBusImpl> {
    INSTANCE;

    public TripEventBusImpl get() {
        return new TripEventBusImpl();
    }

    public static Factory<TripEventBusImpl> create() {
        return INSTANCE;
    }
}
