/*
 * Dagger factory for MapAPIs. Each get() pulls a RetrofitAPIService from its provider and passes
 * it to DomainModule.provideMapAPIs. No result is kept, so every call runs the module method
 * again.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.google.MapAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideMapAPIsFactory implements Factory<MapAPIs> {
  private final DomainModule module;
  private final Provider<RetrofitAPIService> retrofitAPIServiceProvider;

  public DomainModule_ProvideMapAPIsFactory(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    // These asserts run only with assertions enabled; otherwise a null is stored here and fails on
    // get().
    assert module != null;
    this.module = module;
    assert retrofitAPIServiceProvider != null;
    this.retrofitAPIServiceProvider = retrofitAPIServiceProvider;
  }

  @Override
  public MapAPIs get() {
    MapAPIs provided = module.provideMapAPIs(retrofitAPIServiceProvider.get());
    // A null from the module method becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MapAPIs> create(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    return new DomainModule_ProvideMapAPIsFactory(module, retrofitAPIServiceProvider);
  }
}
