/*
 * Dagger factory for LocationServices. Each get() takes a LocationServicesImpl from its provider
 * and returns it as the interface through DomainModule.provideLocationServices. This class holds
 * no instance, so repeated calls go back to the provider each time.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.location.LocationServices;
import com.veldazo.driver.domain.services.location.LocationServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideLocationServicesFactory implements Factory<LocationServices> {
  private final DomainModule module;
  private final Provider<LocationServicesImpl> locationServicesProvider;

  public DomainModule_ProvideLocationServicesFactory(
      DomainModule module, Provider<LocationServicesImpl> locationServicesProvider) {
    // These asserts run only with assertions enabled, so a null is otherwise accepted here and
    // fails on get().
    assert module != null;
    this.module = module;
    assert locationServicesProvider != null;
    this.locationServicesProvider = locationServicesProvider;
  }

  @Override
  public LocationServices get() {
    LocationServices provided = module.provideLocationServices(locationServicesProvider.get());
    // A null from the module method becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationServices> create(
      DomainModule module, Provider<LocationServicesImpl> locationServicesProvider) {
    return new DomainModule_ProvideLocationServicesFactory(module, locationServicesProvider);
  }
}
