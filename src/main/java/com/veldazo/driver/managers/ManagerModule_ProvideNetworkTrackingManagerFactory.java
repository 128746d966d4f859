/*
 * Dagger factory for NetworkTrackingManager. get() pulls a NetworkTrackingManagerImpl from the
 * provider, passes it through ManagerModule.provideNetworkTrackingManager, and returns it as the
 * interface, rejecting null with a NullPointerException.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideNetworkTrackingManagerFactory
    implements Factory<NetworkTrackingManager> {
  private final ManagerModule module;

  private final Provider<NetworkTrackingManagerImpl> managerProvider;

  public ManagerModule_ProvideNetworkTrackingManagerFactory(
      ManagerModule module, Provider<NetworkTrackingManagerImpl> managerProvider) {
    // Without assertions enabled, these checks are skipped and nulls are stored.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public NetworkTrackingManager get() {
    // Because the module returns its argument as is, a null can only originate from the provider.
    NetworkTrackingManager provided = module.provideNetworkTrackingManager(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static constructor equivalent typed as Factory.
   */
  public static Factory<NetworkTrackingManager> create(
      ManagerModule module, Provider<NetworkTrackingManagerImpl> managerProvider) {
    return new ManagerModule_ProvideNetworkTrackingManagerFactory(module, managerProvider);
  }
}
