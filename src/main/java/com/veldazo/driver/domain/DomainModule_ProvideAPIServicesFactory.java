/*
 * Dagger factory for DriverAPIs. Each get() pulls a RetrofitAPIService from its provider and
 * passes it to DomainModule.provideAPIServices. The factory caches nothing, so every call runs the
 * module method again.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.driver.DriverAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideAPIServicesFactory implements Factory<DriverAPIs> {
  private final DomainModule module;
  private final Provider<RetrofitAPIService> retrofitAPIServiceProvider;

  public DomainModule_ProvideAPIServicesFactory(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null is stored and
    // fails only when get() is called.
    assert module != null;
    this.module = module;
    assert retrofitAPIServiceProvider != null;
    this.retrofitAPIServiceProvider = retrofitAPIServiceProvider;
  }

  @Override
  public DriverAPIs get() {
    DriverAPIs provided = module.provideAPIServices(retrofitAPIServiceProvider.get());
    // A null from the module method becomes a NullPointerException here instead of being handed to
    // dependents.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DriverAPIs> create(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    return new DomainModule_ProvideAPIServicesFactory(module, retrofitAPIServiceProvider);
  }
}
