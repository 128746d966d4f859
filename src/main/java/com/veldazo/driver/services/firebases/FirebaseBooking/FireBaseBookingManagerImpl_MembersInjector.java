/*
 * Fills the five injected fields of FireBaseBookingManagerImpl from one provider each. The factory
 * calls injectMembers right after construction, so the manager must not read these fields from its
 * constructor. The five provider types all differ, so a wrong argument order fails to compile
 * rather than mixing up dependencies.
 */
package com.veldazo.driver.services.firebases.FirebaseBooking;

import android.content.Context;

import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseBookingManagerImpl_MembersInjector implements MembersInjector<FireBaseBookingManagerImpl> {
  private final Provider<Context> applicationContextProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;

  public FireBaseBookingManagerImpl_MembersInjector(Provider<Context> applicationContextProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
  }

  @Override
  public void injectMembers(FireBaseBookingManagerImpl instance) {
    // A null instance is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the providers' scoping decides whether managers share
    // cache instances.
    instance.applicationContext = applicationContextProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
  }

  /**
   * Static entry point that only wraps the constructor, keeping the same argument order.
   */
  public static MembersInjector<FireBaseBookingManagerImpl> create(Provider<Context> applicationContextProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider) {  
      return new FireBaseBookingManagerImpl_MembersInjector(applicationContextProvider, carMemoryCacheProvider, userMemoryCacheProvider, shiftMemoryCacheProvider, currentBookingMemoryCacheProvider);
  }
}
