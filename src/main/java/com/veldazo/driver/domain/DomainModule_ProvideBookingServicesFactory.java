/*
 * Dagger factory for BookingServices. Each get() takes a BookingServicesImpl from its provider and
 * returns it as the interface through DomainModule.provideBookingServices. It caches nothing
 * itself, so any single-instance behaviour depends on how this factory is wrapped.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.domain.services.booking.BookingServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideBookingServicesFactory implements Factory<BookingServices> {
  private final DomainModule module;
  private final Provider<BookingServicesImpl> bookingServicesProvider;

  public DomainModule_ProvideBookingServicesFactory(
      DomainModule module, Provider<BookingServicesImpl> bookingServicesProvider) {
    // These asserts run only with assertions enabled; otherwise a null is stored and fails when
    // get() runs.
    assert module != null;
    this.module = module;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
  }

  @Override
  public BookingServices get() {
    BookingServices provided = module.provideBookingServices(bookingServicesProvider.get());
    // A null from the module call becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BookingServices> create(
      DomainModule module, Provider<BookingServicesImpl> bookingServicesProvider) {
    return new DomainModule_ProvideBookingServicesFactory(module, bookingServicesProvider);
  }
}
