/*
 * Sets the injected fields of a BookingServicesImpl: the HTTP API, memory caches for car, user,
 * shift, current location and current booking, and a database booking manager. It holds one
 * Provider per field plus the BaseServices injector. injectMembers runs the supertype injector
 * first so the inherited context is filled, then pulls one value from each provider in declaration
 * order. create is a static shortcut to the constructor.
 */
package com.veldazo.driver.domain.services.booking;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingServicesImpl_MembersInjector
    implements MembersInjector<BookingServicesImpl> {
  /**
   * Fills the fields declared on BaseServices, so this injector only handles the subclass's own
   * fields.
   */
  private final MembersInjector<BaseServices> supertypeInjector;
  private final Provider<BookingAPIs> bookingAPIsProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider;
  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;
  private final Provider<DBBookingManager> dbBookingManagerProvider;

  /**
   * All eight arguments are required; the asserts reject null only when Java assertions are
   * enabled, and otherwise a null provider throws NullPointerException later, during injection.
   */
  public BookingServicesImpl_MembersInjector(
      MembersInjector<BaseServices> supertypeInjector,
      Provider<BookingAPIs> bookingAPIsProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookingAPIsProvider != null;
    this.bookingAPIsProvider = bookingAPIsProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert currentLocationMemoryCacheProvider != null;
    this.currentLocationMemoryCacheProvider = currentLocationMemoryCacheProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
  }

  @Override
  public void injectMembers(BookingServicesImpl instance) {
    // A null instance throws before any provider is touched, so no field is partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so the inherited mAppContext is set before the subclass fields.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection; whether the caches and the API are shared between
    // instances depends on the providers' scopes.
    instance.bookingAPIs = bookingAPIsProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.currentLocationMemoryCache = currentLocationMemoryCacheProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
  }

  /**
   * Static entry point equal to calling the constructor, returned through the MembersInjector
   * interface.
   */
  public static MembersInjector<BookingServicesImpl> create(
      MembersInjector<BaseServices> supertypeInjector,
      Provider<BookingAPIs> bookingAPIsProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider) {
    return new BookingServicesImpl_MembersInjector(
        supertypeInjector,
        bookingAPIsProvider,
        carMemoryCacheProvider,
        userMemoryCacheProvider,
        shiftMemoryCacheProvider,
        currentLocationMemoryCacheProvider,
        currentBookingMemoryCacheProvider,
        dbBookingManagerProvider);
  }
}
