/*
 * Dagger factory for BookingAPIs. Each get() asks its provider for a RetrofitAPIService and hands
 * it to DomainModule.provideBookingAPIs. No result is kept, so repeated calls run the module
 * method each time.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.booking.BookingAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideBookingAPIsFactory implements Factory<BookingAPIs> {
  private final DomainModule module;
  private final Provider<RetrofitAPIService> retrofitAPIServiceProvider;

  public DomainModule_ProvideBookingAPIsFactory(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    // These asserts run only with assertions enabled, so a null provider is otherwise stored
    // silently.
    assert module != null;
    this.module = module;
    assert retrofitAPIServiceProvider != null;
    this.retrofitAPIServiceProvider = retrofitAPIServiceProvider;
  }

  @Override
  public BookingAPIs get() {
    BookingAPIs provided = module.provideBookingAPIs(retrofitAPIServiceProvider.get());
    // The module method must not return null; a null is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BookingAPIs> create(
      DomainModule module, Provider<RetrofitAPIService> retrofitAPIServiceProvider) {
    return new DomainModule_ProvideBookingAPIsFactory(module, retrofitAPIServiceProvider);
  }
}
