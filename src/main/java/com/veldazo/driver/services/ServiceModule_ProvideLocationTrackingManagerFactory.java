/*
 * Hands out LocationTrackingManager instances: get() takes a LocationTrackingManagerImpl from its
 * provider, runs it through ServiceModule.provideLocationTrackingManager and returns the result as
 * the interface.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.location.manager.LocationTrackingManager;
import com.veldazo.driver.services.location.manager.LocationTrackingManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideLocationTrackingManagerFactory
    implements Factory<LocationTrackingManager> {
  private final ServiceModule module;

  private final Provider<LocationTrackingManagerImpl> locationTrackingManagerProvider;

  public ServiceModule_ProvideLocationTrackingManagerFactory(
      ServiceModule module,
      Provider<LocationTrackingManagerImpl> locationTrackingManagerProvider) {
    // Assertions are disabled by default in the JVM, so without -ea these lines do not stop a null
    // from being stored.
    assert module != null;
    this.module = module;
    assert locationTrackingManagerProvider != null;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
  }

  @Override
  public LocationTrackingManager get() {
    LocationTrackingManager provided =
        module.provideLocationTrackingManager(locationTrackingManagerProvider.get());
    // Guards the non-@Nullable contract: a null from the module method fails here, at the point of
    // provision.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory on each call; it does not reuse an earlier one.
   */
  public static Factory<LocationTrackingManager> create(
      ServiceModule module,
      Provider<LocationTrackingManagerImpl> locationTrackingManagerProvider) {
    return new ServiceModule_ProvideLocationTrackingManagerFactory(
        module, locationTrackingManagerProvider);
  }
}
