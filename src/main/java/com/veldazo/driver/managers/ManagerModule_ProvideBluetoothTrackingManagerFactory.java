/*
 * Dagger factory that yields the BluetoothTrackingManager binding. It asks its provider for a
 * BluetoothTrackingManagerImpl, routes it through ManagerModule.provideBluetoothTrackingManager,
 * and refuses to return null.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideBluetoothTrackingManagerFactory
    implements Factory<BluetoothTrackingManager> {
  private final ManagerModule module;

  private final Provider<BluetoothTrackingManagerImpl> managerProvider;

  public ManagerModule_ProvideBluetoothTrackingManagerFactory(
      ManagerModule module, Provider<BluetoothTrackingManagerImpl> managerProvider) {
    // Checked only with assertions enabled; without them, null is accepted here.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public BluetoothTrackingManager get() {
    // The module method returns its argument, so a null here can only come from
    // managerProvider.get().
    BluetoothTrackingManager provided = module.provideBluetoothTrackingManager(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor; the caller gets the Factory type.
   */
  public static Factory<BluetoothTrackingManager> create(
      ManagerModule module, Provider<BluetoothTrackingManagerImpl> managerProvider) {
    return new ManagerModule_ProvideBluetoothTrackingManagerFactory(module, managerProvider);
  }
}
