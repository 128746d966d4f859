/*
 * Dagger factory for BluetoothEventBus. Each get() takes a BluetoothEventBusImpl from the
 * provider, passes it to ManagerModule.providesBluetoothEventBus, and returns the result as the
 * interface type, throwing if that result is null.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBusImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvidesBluetoothEventBusFactory
    implements Factory<BluetoothEventBus> {
  private final ManagerModule module;

  private final Provider<BluetoothEventBusImpl> bluetoothEventBusProvider;

  public ManagerModule_ProvidesBluetoothEventBusFactory(
      ManagerModule module, Provider<BluetoothEventBusImpl> bluetoothEventBusProvider) {
    // Skipped unless assertions are enabled, so a null may get through to get().
    assert module != null;
    this.module = module;
    assert bluetoothEventBusProvider != null;
    this.bluetoothEventBusProvider = bluetoothEventBusProvider;
  }

  @Override
  public BluetoothEventBus get() {
    // Nothing is cached: every call fetches from the provider and goes through the module again.
    BluetoothEventBus provided =
        module.providesBluetoothEventBus(bluetoothEventBusProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static constructor equivalent returning the Factory type.
   */
  public static Factory<BluetoothEventBus> create(
      ManagerModule module, Provider<BluetoothEventBusImpl> bluetoothEventBusProvider) {
    return new ManagerModule_ProvidesBluetoothEventBusFactory(module, bluetoothEventBusProvider);
  }
}
