/*
 * Fills the seven @Inject fields of MeterDataManagerImpl from providers that are stored at
 * construction. The constructor only stores the providers and fetches nothing. injectMembers calls
 * each provider's get() once and writes the result straight into the matching package-visible
 * field. create() is a static shortcut for the constructor.
 */
package com.veldazo.driver.managers.MeterDataManager;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterDataManagerImpl_MembersInjector
    implements MembersInjector<MeterDataManagerImpl> {
  /**
   * There is one provider per injected field. The provider, not its value, is kept, so each
   * injectMembers call asks for a value again and may get a different object if the provider does
   * not reuse one.
   */
  private final Provider<TripManager> tripManagerProvider;
  private final Provider<CarMemoryCache> carSessionManagerProvider;
  private final Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider;
  private final Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider;
  private final Provider<DBBookingManager> dbBookingManagerProvider;
  private final Provider<CurrentLocationMemoryCache> locationMemoryCacheProvider;
  private final Provider<BookingServices> bookingServicesProvider;

  public MeterDataManagerImpl_MembersInjector(
      Provider<TripManager> tripManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider,
      Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider,
      Provider<CurrentLocationMemoryCache> locationMemoryCacheProvider,
      Provider<BookingServices> bookingServicesProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails with a NullPointerException when injectMembers calls its get().
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
    assert carSessionManagerProvider != null;
    this.carSessionManagerProvider = carSessionManagerProvider;
    assert currentBookingSessionManagerProvider != null;
    this.currentBookingSessionManagerProvider = currentBookingSessionManagerProvider;
    assert twoStepBookingMemoryCacheProvider != null;
    this.twoStepBookingMemoryCacheProvider = twoStepBookingMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
    assert locationMemoryCacheProvider != null;
    this.locationMemoryCacheProvider = locationMemoryCacheProvider;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
  }

  @Override
  public void injectMembers(MeterDataManagerImpl instance) {
    // Rejects a null target up front with a clear message, instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order. If one provider's get() throws, the fields before
    // it are already set and the ones after it stay unset.
    instance.tripManager = tripManagerProvider.get();
    instance.carSessionManager = carSessionManagerProvider.get();
    instance.currentBookingSessionManager = currentBookingSessionManagerProvider.get();
    instance.twoStepBookingMemoryCache = twoStepBookingMemoryCacheProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
    instance.locationMemoryCache = locationMemoryCacheProvider.get();
    // After this line every dependency used by userPressedOnMeter and meterResponseCommand is in
    // place, so the instance should not receive meter events before injection finishes.
    instance.bookingServices = bookingServicesProvider.get();
  }

  /**
   * Static wrapper around the constructor, with the same seven providers in the same order.
   */
  public static MembersInjector<MeterDataManagerImpl> create(
      Provider<TripManager> tripManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider,
      Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider,
      Provider<CurrentLocationMemoryCache> locationMemoryCacheProvider,
      Provider<BookingServices> bookingServicesProvider) {
    return new MeterDataManagerImpl_MembersInjector(
        tripManagerProvider,
        carSessionManagerProvider,
        currentBookingSessionManagerProvider,
        twoStepBookingMemoryCacheProvider,
        dbBookingManagerProvider,
        locationMemoryCacheProvider,
        bookingServicesProvider);
  }
}
