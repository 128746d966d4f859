/*
 * Sets the user cache, shift cache and tracking manager fields of LocationTrackingService from
 * three providers, after first handing the service to the injector for its Service supertype. The
 * constructor stores the four collaborators, and create is a static factory that only forwards to
 * it; injectMembers is the single method that writes the fields.
 */
package com.veldazo.driver.services.location;

import android.app.Service;

import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.services.location.manager.LocationTrackingManagerImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationTrackingService_MembersInjector implements MembersInjector<LocationTrackingService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<LocationTrackingManagerImpl> locationTrackingManagerProvider;

  public LocationTrackingService_MembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<LocationTrackingManagerImpl> locationTrackingManagerProvider) {
    // Each assert guards a constructor argument only when assertions are enabled at run time; with
    // them off, nulls pass through unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert locationTrackingManagerProvider != null;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
  }

  @Override
  public void injectMembers(LocationTrackingService instance) {
    // Null is rejected here, before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Fields are written in this order with one get() per provider per call; the three writes are
    // independent, so the order does not change the result.
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.locationTrackingManager = locationTrackingManagerProvider.get();
  }

  public static MembersInjector<LocationTrackingService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<LocationTrackingManagerImpl> locationTrackingManagerProvider) {
    return new LocationTrackingService_MembersInjector(supertypeInjector, userMemoryCacheProvider, shiftMemoryCacheProvider, locationTrackingManagerProvider);
  }
}
