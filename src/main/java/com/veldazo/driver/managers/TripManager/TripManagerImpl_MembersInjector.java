/*
 * Performs field injection for TripManagerImpl. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the matching field. The
 * providers are fixed at construction, so every instance injected by the same injector draws from
 * the same sources. Whether two instances share a dependency depends on what each provider
 * returns. TripManagerImpl_Factory calls injectMembers right after construction, which is why
 * TripManagerImpl can have an empty constructor.
 */
package com.veldazo.driver.managers.TripManager;

import android.content.Context;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripManagerImpl_MembersInjector implements MembersInjector<TripManagerImpl> {
  private final Provider<Context> applicationContextProvider;
  private final Provider<BookingServices> bookingServicesProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;
  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;
  private final Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider;
  private final Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider;
  private final Provider<DBBookingManager> dbBookingManagerProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<TripEventBus> tripEventBusProvider;

  public TripManagerImpl_MembersInjector(Provider<Context> applicationContextProvider, Provider<BookingServices> bookingServicesProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider, Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider, Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider, Provider<DBBookingManager> dbBookingManagerProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<TripEventBus> tripEventBusProvider) {  
    // Each assert rejects a null provider only when assertions are enabled in the JVM. With them
    // off, a null is stored and surfaces as a NullPointerException in injectMembers.
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    assert twoStepBookingMemoryCacheProvider != null;
    this.twoStepBookingMemoryCacheProvider = twoStepBookingMemoryCacheProvider;
    assert currentLocationMemoryCacheProvider != null;
    this.currentLocationMemoryCacheProvider = currentLocationMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert tripEventBusProvider != null;
    this.tripEventBusProvider = tripEventBusProvider;
  }

  @Override
  public void injectMembers(TripManagerImpl instance) {  
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must not be private in TripManagerImpl. A provider
    // that throws leaves every field after it unset.
    instance.applicationContext = applicationContextProvider.get();
    instance.bookingServices = bookingServicesProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    instance.twoStepBookingMemoryCache = twoStepBookingMemoryCacheProvider.get();
    instance.currentLocationMemoryCache = currentLocationMemoryCacheProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.tripEventBus = tripEventBusProvider.get();
  }

  /**
   * Static entry point that wraps the nine providers in a new injector. The argument order must
   * match the constructor's.
   */
  public static MembersInjector<TripManagerImpl> create(Provider<Context> applicationContextProvider, Provider<BookingServices> bookingServicesProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider, Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider, Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider, Provider<DBBookingManager> dbBookingManagerProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<TripEventBus> tripEventBusProvider) {    return new TripManagerImpl_MembersInjector(applicationContextProvider, bookingServicesProvider, carMemoryCacheProvider, currentBookingMemoryCacheProvider, twoStepBookingMemoryCacheProvider, currentLocationMemoryCacheProvider, dbBookingManagerProvider, shiftMemoryCacheProvider, tripEventBusProvider);
  }
}
