/*
 * Fills the eight injected fields of a FireBaseCurrentShiftManagerImpl from providers that are
 * handed in once, when the injector is built. FireBaseCurrentShiftManagerImpl_Factory first
 * creates the manager with its no-arg constructor and then calls injectMembers, so the fields are
 * still unset while the constructor runs. Each injectMembers call asks every provider again.
 * Whether two managers end up sharing a cache therefore depends on the providers, not on this
 * class.
 */
package com.veldazo.driver.services.firebases.FirebaseCurrentShift;

import android.content.Context;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseCurrentShiftManagerImpl_MembersInjector implements MembersInjector<FireBaseCurrentShiftManagerImpl> {
  /**
   * Only the providers are held here; no provider is asked for a value until injectMembers runs.
   */
  private final Provider<Context> applicationContextProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;
  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<DBBookingManager> dbBookingManagerProvider;
  private final Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider;
  private final Provider<TripManager> tripManagerProvider;

  public FireBaseCurrentShiftManagerImpl_MembersInjector(Provider<Context> applicationContextProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<DBBookingManager> dbBookingManagerProvider, Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider, Provider<TripManager> tripManagerProvider) {  
    // These asserts run only when assertions are enabled. Without them, a null provider is stored
    // as is and fails with a NullPointerException on the first injectMembers call.
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
    assert twoStepBookingMemoryCacheProvider != null;
    this.twoStepBookingMemoryCacheProvider = twoStepBookingMemoryCacheProvider;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
  }

  @Override
  public void injectMembers(FireBaseCurrentShiftManagerImpl instance) {  
    // A null instance is rejected before any provider is asked, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one by one in this order. If a provider throws partway through, the fields
    // before it stay set and the rest stay null.
    instance.applicationContext = applicationContextProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
    instance.twoStepBookingMemoryCache = twoStepBookingMemoryCacheProvider.get();
    instance.tripManager = tripManagerProvider.get();
  }

  /**
   * Parameter order is context, car, current booking, user, shift, booking database, two-step
   * booking, trip manager, the order DaggerApplicationComponent passes them in.
   */
  public static MembersInjector<FireBaseCurrentShiftManagerImpl> create(Provider<Context> applicationContextProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<DBBookingManager> dbBookingManagerProvider, Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider, Provider<TripManager> tripManagerProvider) {  
    // Each call builds a new injector over the providers it is given.
    return new FireBaseCurrentShiftManagerImpl_MembersInjector(applicationContextProvider, carMemoryCacheProvider, currentBookingMemoryCacheProvider, userMemoryCacheProvider, shiftMemoryCacheProvider, dbBookingManagerProvider, twoStepBookingMemoryCacheProvider, tripManagerProvider);
  }
}
