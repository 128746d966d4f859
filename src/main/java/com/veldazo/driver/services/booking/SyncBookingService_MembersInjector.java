/*
 * Fills the three @Inject fields of SyncBookingService (applicationContext, dbBookingManager,
 * bookingServices) from Dagger Providers. It first runs the injector for the Service supertype.
 * The static create method builds the injector from its four dependencies, and injectMembers is
 * then called once for each service instance.
 */
package com.veldazo.driver.services.booking;

import android.app.Service;
import android.content.Context;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.booking.BookingServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncBookingService_MembersInjector implements MembersInjector<SyncBookingService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<Context> applicationContextProvider;
  private final Provider<DBBookingManager> dbBookingManagerProvider;
  private final Provider<BookingServices> bookingServicesProvider;

  /**
   * The asserts only run when JVM assertions are enabled; otherwise a null provider is stored as
   * given and only surfaces when injectMembers calls get on it.
   */
  public SyncBookingService_MembersInjector(MembersInjector<Service> supertypeInjector, Provider<Context> applicationContextProvider, Provider<DBBookingManager> dbBookingManagerProvider, Provider<BookingServices> bookingServicesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
  }

  @Override
  public void injectMembers(SyncBookingService instance) {  
    // A null instance is rejected before any provider is asked for a value, so no dependency is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so any members set for Service are in place before the subclass
    // fields are filled.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether the same object comes back on a later injection
    // depends on how the binding is scoped.
    instance.applicationContext = applicationContextProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
    instance.bookingServices = bookingServicesProvider.get();
  }

  public static MembersInjector<SyncBookingService> create(MembersInjector<Service> supertypeInjector, Provider<Context> applicationContextProvider, Provider<DBBookingManager> dbBookingManagerProvider, Provider<BookingServices> bookingServicesProvider) {  
      return new SyncBookingService_MembersInjector(supertypeInjector, applicationContextProvider, dbBookingManagerProvider, bookingServicesProvider);
  }
}
