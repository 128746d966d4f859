/*
 * Dagger factory for TripManager. get() asks the provider for a TripManagerImpl, hands it to
 * ManagerModule.provideTripManager, and returns it, throwing NullPointerException on a null
 * result.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.managers.TripManager.TripManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideTripManagerFactory implements Factory<TripManager> {
  private final ManagerModule module;

  private final Provider<TripManagerImpl> tripManagerProvider;

  public ManagerModule_ProvideTripManagerFactory(
      ManagerModule module, Provider<TripManagerImpl> tripManagerProvider) {
    // Only checked when assertions are on.
    assert module != null;
    this.module = module;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
  }

  @Override
  public TripManager get() {
    // Each call goes back to tripManagerProvider; the factory stores nothing between calls.
    TripManager provided = module.provideTripManager(tripManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<TripManager> create(
      ManagerModule module, Provider<TripManagerImpl> tripManagerProvider) {
    return new ManagerModule_ProvideTripManagerFactory(module, tripManagerProvider);
  }
}
