/*
 * Dagger factory for DriverServices. Each get() takes a DriverServicesImpl from its provider and
 * returns it as the interface through DomainModule.provideDriverServices. Nothing is cached here,
 * so every call asks the provider again.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.driver.DriverServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideDriverServicesFactory implements Factory<DriverServices> {
  private final DomainModule module;
  private final Provider<DriverServicesImpl> driverServicesProvider;

  public DomainModule_ProvideDriverServicesFactory(
      DomainModule module, Provider<DriverServicesImpl> driverServicesProvider) {
    // These asserts run only with assertions enabled; otherwise a null is accepted here and fails
    // on get().
    assert module != null;
    this.module = module;
    assert driverServicesProvider != null;
    this.driverServicesProvider = driverServicesProvider;
  }

  @Override
  public DriverServices get() {
    DriverServices provided = module.provideDriverServices(driverServicesProvider.get());
    // A null result from the module becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DriverServices> create(
      DomainModule module, Provider<DriverServicesImpl> driverServicesProvider) {
    return new DomainModule_ProvideDriverServicesFactory(module, driverServicesProvider);
  }
}
