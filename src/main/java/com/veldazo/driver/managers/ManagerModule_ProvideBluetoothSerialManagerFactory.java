/*
 * Dagger factory for the BluetoothSerialManager binding. It holds the module and a provider of
 * BluetoothSerialManagerImpl. Each get() takes an implementation from that provider, passes it
 * through ManagerModule.provideBluetoothSerialManager, and returns it typed as the interface. A
 * null result becomes a NullPointerException instead of being handed out.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideBluetoothSerialManagerFactory
    implements Factory<BluetoothSerialManager> {
  private final ManagerModule module;

  private final Provider<BluetoothSerialManagerImpl> bluetoothSerialManagerProvider;

  public ManagerModule_ProvideBluetoothSerialManagerFactory(
      ManagerModule module,
      Provider<BluetoothSerialManagerImpl> bluetoothSerialManagerProvider) {
    // Asserts run only when assertions are enabled; otherwise a null argument is stored here and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
  }

  @Override
  public BluetoothSerialManager get() {
    // This class keeps no cached value, so each call asks the provider again. Whether callers
    // share one instance depends on the provider passed in.
    BluetoothSerialManager provided =
        module.provideBluetoothSerialManager(bluetoothSerialManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<BluetoothSerialManager> create(
      ManagerModule module,
      Provider<BluetoothSerialManagerImpl> bluetoothSerialManagerProvider) {
    return new ManagerModule_ProvideBluetoothSerialManagerFactory(
        module, bluetoothSerialManagerProvider);
  }
}
