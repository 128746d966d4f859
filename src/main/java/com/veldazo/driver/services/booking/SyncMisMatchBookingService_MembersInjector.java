/*
 * Fills the single @Inject field of SyncMisMatchBookingService, bookingServices, from a Dagger
 * Provider after running the Service supertype injector. create builds the injector, and
 * injectMembers is called for each service instance.
 */
package com.veldazo.driver.services.booking;

import android.app.Service;

import com.veldazo.driver.domain.services.booking.BookingServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncMisMatchBookingService_MembersInjector implements MembersInjector<SyncMisMatchBookingService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<BookingServices> bookingServicesProvider;

  public SyncMisMatchBookingService_MembersInjector(MembersInjector<Service> supertypeInjector, Provider<BookingServices> bookingServicesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
  }

  @Override
  public void injectMembers(SyncMisMatchBookingService instance) {  
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are set first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    // A fresh get for each instance; whether it returns a shared object depends on the binding's
    // scope.
    instance.bookingServices = bookingServicesProvider.get();
  }

  public static MembersInjector<SyncMisMatchBookingService> create(MembersInjector<Service> supertypeInjector, Provider<BookingServices> bookingServicesProvider) {  
      return new SyncMisMatchBookingService_MembersInjector(supertypeInjector, bookingServicesProvider);
  }
}
