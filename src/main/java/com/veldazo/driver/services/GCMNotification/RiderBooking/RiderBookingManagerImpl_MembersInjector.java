/*
 * Fills the six injected fields of RiderBookingManagerImpl from their providers. Unlike the
 * service injectors, it has no superclass injector. The fields are assigned directly, so they must
 * stay non-private and in the same package.
 */
package com.veldazo.driver.services.GCMNotification.RiderBooking;

import android.content.Context;

import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.RiderMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiderBookingManagerImpl_MembersInjector implements MembersInjector<RiderBookingManagerImpl> {
  private final Provider<Context> applicationContextProvider;
  private final Provider<BookingServices> bookingServicesProvider;
  /**
   * Supplies the NotificationEventBus; the manager emits rider lists to whichever bus this
   * returns, so it must be the one the UI subscribes to for events to arrive.
   */
  private final Provider<NotificationEventBus> riderBookingEventBusProvider;
  private final Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider;
  /**
   * Supplies the RiderMemoryCache stored in the field named riderSessionManager.
   */
  private final Provider<RiderMemoryCache> riderSessionManagerProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  public RiderBookingManagerImpl_MembersInjector(Provider<Context> applicationContextProvider, Provider<BookingServices> bookingServicesProvider, Provider<NotificationEventBus> riderBookingEventBusProvider, Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider, Provider<RiderMemoryCache> riderSessionManagerProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider) {  
    // Each assert rejects a null provider only when assertions are enabled; otherwise the failure
    // shows up as a NullPointerException in injectMembers.
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
    assert riderBookingEventBusProvider != null;
    this.riderBookingEventBusProvider = riderBookingEventBusProvider;
    assert currentLocationMemoryCacheProvider != null;
    this.currentLocationMemoryCacheProvider = currentLocationMemoryCacheProvider;
    assert riderSessionManagerProvider != null;
    this.riderSessionManagerProvider = riderSessionManagerProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
  }

  @Override
  public void injectMembers(RiderBookingManagerImpl instance) {  
    // A null manager is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried on each injection, so each new manager from the factory gets
    // whatever instances the providers hand out, whether shared or fresh.
    instance.applicationContext = applicationContextProvider.get();
    instance.bookingServices = bookingServicesProvider.get();
    instance.riderBookingEventBus = riderBookingEventBusProvider.get();
    instance.currentLocationMemoryCache = currentLocationMemoryCacheProvider.get();
    instance.riderSessionManager = riderSessionManagerProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
  }

  /**
   * Static entry point matching the constructor; the six providers must be passed in the same
   * order as the fields.
   */
  public static MembersInjector<RiderBookingManagerImpl> create(Provider<Context> applicationContextProvider, Provider<BookingServices> bookingServicesProvider, Provider<NotificationEventBus> riderBookingEventBusProvider, Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider, Provider<RiderMemoryCache> riderSessionManagerProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider) {  
    return new RiderBookingManagerImpl_MembersInjector(applicationContextProvider, bookingServicesProvider, riderBookingEventBusProvider, currentLocationMemoryCacheProvider, riderSessionManagerProvider, shiftMemoryCacheProvider);
  }
}
