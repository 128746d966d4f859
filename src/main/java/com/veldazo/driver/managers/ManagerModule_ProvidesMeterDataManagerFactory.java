/*
 * Dagger factory for MeterDataManager. get() pulls a MeterDataManagerImpl from the provider, hands
 * it to ManagerModule.providesMeterDataManager, and returns it, turning a null result into a
 * NullPointerException.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.MeterDataManager.MeterDataManager;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvidesMeterDataManagerFactory
    implements Factory<MeterDataManager> {
  private final ManagerModule module;

  private final Provider<MeterDataManagerImpl> meterDataManagerProvider;

  public ManagerModule_ProvidesMeterDataManagerFactory(
      ManagerModule module, Provider<MeterDataManagerImpl> meterDataManagerProvider) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert meterDataManagerProvider != null;
    this.meterDataManagerProvider = meterDataManagerProvider;
  }

  @Override
  public MeterDataManager get() {
    // The module method returns its argument unchanged, so a null result traces back to
    // meterDataManagerProvider.
    MeterDataManager provided =
        module.providesMeterDataManager(meterDataManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static Factory<MeterDataManager> create(
      ManagerModule module, Provider<MeterDataManagerImpl> meterDataManagerProvider) {
    return new ManagerModule_ProvidesMeterDataManagerFactory(module, meterDataManagerProvider);
  }
}
