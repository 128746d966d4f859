/*
 * A Dagger factory, held as a single enum constant, that returns a new BluetoothEventBusImpl from
 * each get call.
 */
package com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus;

import dagger.internal.Factory;

public enum BluetoothEventBusImpl_Factory implements Factory<BluetoothEventBusImpl> {
  INSTANCE;

  @Override
  public BluetoothEventBusImpl get() {
    return new BluetoothEventBusImpl();
  }

  public static Factory<BluetoothEventBusImpl> create() {
    return INSTANCE;
  }
}
