/*
 * Dagger factory for GSMSignalManager. Each get() obtains a GSMSignalManagerImpl from the
 * provider, sends it through ManagerModule.provideGSMSignalManager, and returns it, throwing on
 * null.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManager;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideGSMSignalManagerFactory
    implements Factory<GSMSignalManager> {
  private final ManagerModule module;

  private final Provider<GSMSignalManagerImpl> managerProvider;

  public ManagerModule_ProvideGSMSignalManagerFactory(
      ManagerModule module, Provider<GSMSignalManagerImpl> managerProvider) {
    // Null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public GSMSignalManager get() {
    // Each call fetches from the provider again; this class holds no instance of its own.
    GSMSignalManager provided = module.provideGSMSignalManager(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as new ManagerModule_ProvideGSMSignalManagerFactory(module, managerProvider).
   */
  public static Factory<GSMSignalManager> create(
      ManagerModule module, Provider<GSMSignalManagerImpl> managerProvider) {
    return new ManagerModule_ProvideGSMSignalManagerFactory(module, managerProvider);
  }
}
