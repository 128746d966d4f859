/*
 * Fills the @Inject fields of FireBaseService from Dagger providers. The constructor, or create,
 * takes an injector for the Service supertype plus one provider per field. injectMembers then runs
 * the supertype injection and assigns each field from its provider's get(). The direct field
 * assignments compile only because FireBaseService declares those fields without private and this
 * class sits in the same package.
 */
package com.veldazo.driver.services.firebases;

import android.app.Service;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManager;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManager;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseService_MembersInjector
    implements MembersInjector<FireBaseService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<DriverServices> mDriverServicesProvider;
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<FireBaseBookingManager> bookingManagerProvider;
  private final Provider<FireBaseCurrentShiftManager> currentShiftManagerProvider;
  private final Provider<FireBaseGamification> fireBaseGamificationProvider;

  public FireBaseService_MembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<DriverServices> mDriverServicesProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<FireBaseBookingManager> bookingManagerProvider,
      Provider<FireBaseCurrentShiftManager> currentShiftManagerProvider,
      Provider<FireBaseGamification> fireBaseGamificationProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is and first surfaces as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDriverServicesProvider != null;
    this.mDriverServicesProvider = mDriverServicesProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert bookingManagerProvider != null;
    this.bookingManagerProvider = bookingManagerProvider;
    assert currentShiftManagerProvider != null;
    this.currentShiftManagerProvider = currentShiftManagerProvider;
    assert fireBaseGamificationProvider != null;
    this.fireBaseGamificationProvider = fireBaseGamificationProvider;
  }

  @Override
  public void injectMembers(FireBaseService instance) {
    // A null target is rejected before any provider is asked for a value, so nothing is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then this class's own fields in declaration order.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() anew; whether that yields a fresh or a shared object depends on
    // how the provider is bound.
    instance.mDriverServices = mDriverServicesProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.bookingManager = bookingManagerProvider.get();
    instance.currentShiftManager = currentShiftManagerProvider.get();
    instance.fireBaseGamification = fireBaseGamificationProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<FireBaseService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<DriverServices> mDriverServicesProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<FireBaseBookingManager> bookingManagerProvider,
      Provider<FireBaseCurrentShiftManager> currentShiftManagerProvider,
      Provider<FireBaseGamification> fireBaseGamificationProvider) {  
      return new FireBaseService_MembersInjector(
          supertypeInjector, 
          mDriverServicesProvider, 
          userMemoryCacheProvider, 
          bookingManagerProvider, 
          currentShiftManagerProvider, 
          fireBaseGamificationProvider);
  }
}
