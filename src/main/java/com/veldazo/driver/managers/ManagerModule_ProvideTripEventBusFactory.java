/*
 * Dagger factory for TripEventBus. It takes a TripEventBusImpl from its provider, routes it
 * through ManagerModule.provideTripEventBus, and returns it unless it is null, in which case it
 * throws.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBusImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideTripEventBusFactory implements Factory<TripEventBus> {
  private final ManagerModule module;

  private final Provider<TripEventBusImpl> tripEventBusProvider;

  public ManagerModule_ProvideTripEventBusFactory(
      ManagerModule module, Provider<TripEventBusImpl> tripEventBusProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert tripEventBusProvider != null;
    this.tripEventBusProvider = tripEventBusProvider;
  }

  @Override
  public TripEventBus get() {
    // No caching happens here; repeated calls repeat both the provider lookup and the module call.
    TripEventBus provided = module.provideTripEventBus(tripEventBusProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<TripEventBus> create(
      ManagerModule module, Provider<TripEventBusImpl> tripEventBusProvider) {
    return new ManagerModule_ProvideTripEventBusFactory(module, tripEventBusProvider);
  }
}
