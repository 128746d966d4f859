/*
 * Dagger factory for LocationAPIs. Each get() asks its provider for a RetrofitAPIService and calls
 * DomainModule.provideLocationAPIs with it. Because that binding is unscoped and this class caches
 * nothing, each call fetches the interface from RetrofitAPIService again.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.location.LocationAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideLocationAPIsFactory implements Factory<LocationAPIs> {
  private final DomainModule module;
  private final Provider<RetrofitAPIService> retrofitAPIServiceProvider;

  public DomainModule_ProvideLocationAPIsFactory(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    // These asserts run only with assertions enabled, so a null provider is otherwise kept and
    // fails on get().
    assert module != null;
    this.module = module;
    assert retrofitAPIServiceProvider != null;
    this.retrofitAPIServiceProvider = retrofitAPIServiceProvider;
  }

  @Override
  public LocationAPIs get() {
    LocationAPIs provided = module.provideLocationAPIs(retrofitAPIServiceProvider.get());
    // A null from the module method becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationAPIs> create(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    return new DomainModule_ProvideLocationAPIsFactory(module, retrofitAPIServiceProvider);
  }
}
