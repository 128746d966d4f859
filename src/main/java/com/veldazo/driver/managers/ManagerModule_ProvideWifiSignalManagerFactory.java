/*
 * Dagger factory for WifiSignalManager. get() takes a WifiSignalManagerImpl from its provider,
 * passes it through ManagerModule.provideWifiSignalManager, and returns it typed as the interface,
 * rejecting null.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManager;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideWifiSignalManagerFactory
    implements Factory<WifiSignalManager> {
  private final ManagerModule module;

  private final Provider<WifiSignalManagerImpl> managerProvider;

  public ManagerModule_ProvideWifiSignalManagerFactory(
      ManagerModule module, Provider<WifiSignalManagerImpl> managerProvider) {
    // These asserts run only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public WifiSignalManager get() {
    // The provider is consulted on every call, so this class keeps no instance.
    WifiSignalManager provided = module.provideWifiSignalManager(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory exactly as the constructor would.
   */
  public static Factory<WifiSignalManager> create(
      ManagerModule module, Provider<WifiSignalManagerImpl> managerProvider) {
    return new ManagerModule_ProvideWifiSignalManagerFactory(module, managerProvider);
  }
}
