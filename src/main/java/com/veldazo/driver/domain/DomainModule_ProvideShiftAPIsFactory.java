/*
 * Dagger factory for ShiftAPIs. Each get() pulls a RetrofitAPIService from its provider and passes
 * it to DomainModule.provideShiftAPIs. No result is kept, so each call runs the module method
 * again.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.shift.ShiftAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideShiftAPIsFactory implements Factory<ShiftAPIs> {
  private final DomainModule module;
  private final Provider<RetrofitAPIService> retrofitAPIServiceProvider;

  public DomainModule_ProvideShiftAPIsFactory(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    // These asserts run only with assertions enabled; otherwise a null is stored here and fails on
    // get().
    assert module != null;
    this.module = module;
    assert retrofitAPIServiceProvider != null;
    this.retrofitAPIServiceProvider = retrofitAPIServiceProvider;
  }

  @Override
  public ShiftAPIs get() {
    ShiftAPIs provided = module.provideShiftAPIs(retrofitAPIServiceProvider.get());
    // A null from the module method becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShiftAPIs> create(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    return new DomainModule_ProvideShiftAPIsFactory(module, retrofitAPIServiceProvider);
  }
}
