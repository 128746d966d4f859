/*
 * Turns a Provider of LocationHistoryManagerImpl into a Factory of LocationHistoryManager by
 * passing each obtained implementation through ServiceModule.provideLocationHistoryManager.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.location.locationhistory.LocationHistoryManager;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideLocationHistoryManagerFactory
    implements Factory<LocationHistoryManager> {
  private final ServiceModule module;

  private final Provider<LocationHistoryManagerImpl> locationHistoryManagerProvider;

  public ServiceModule_ProvideLocationHistoryManagerFactory(
      ServiceModule module,
      Provider<LocationHistoryManagerImpl> locationHistoryManagerProvider) {
    // Enforced only when assertions are enabled at runtime; neither field is re-checked
    // afterwards.
    assert module != null;
    this.module = module;
    assert locationHistoryManagerProvider != null;
    this.locationHistoryManagerProvider = locationHistoryManagerProvider;
  }

  @Override
  public LocationHistoryManager get() {
    // Both steps repeat on every call: the provider is consulted and the module method is invoked
    // afresh, with nothing stored in this object.
    LocationHistoryManager provided =
        module.provideLocationHistoryManager(locationHistoryManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Convenience entry point that does exactly what the constructor does.
   */
  public static Factory<LocationHistoryManager> create(
      ServiceModule module,
      Provider<LocationHistoryManagerImpl> locationHistoryManagerProvider) {
    return new ServiceModule_ProvideLocationHistoryManagerFactory(
        module, locationHistoryManagerProvider);
  }
}
