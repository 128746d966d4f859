/*
 * Fills the three injected fields of LocationTrackingManagerImpl from their providers and then
 * calls its @Inject initialize method. The order matters because initialize reads
 * applicationContext to build the API client and the location manager, so it must run only after
 * the field writes. A provider that throws leaves the instance uninitialized.
 */
package com.veldazo.driver.services.location.manager;

import android.content.Context;

import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationTrackingManagerImpl_MembersInjector implements MembersInjector<LocationTrackingManagerImpl> {
  private final Provider<Context> applicationContextProvider;
  private final Provider<InstanceLocationManager> instanceLocationManagerProvider;
  private final Provider<CurrentLocationMemoryCache> currentLocationSessionManagerProvider;

  public LocationTrackingManagerImpl_MembersInjector(Provider<Context> applicationContextProvider, Provider<InstanceLocationManager> instanceLocationManagerProvider, Provider<CurrentLocationMemoryCache> currentLocationSessionManagerProvider) {  
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert instanceLocationManagerProvider != null;
    this.instanceLocationManagerProvider = instanceLocationManagerProvider;
    assert currentLocationSessionManagerProvider != null;
    this.currentLocationSessionManagerProvider = currentLocationSessionManagerProvider;
  }

  @Override
  public void injectMembers(LocationTrackingManagerImpl instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct writes to package-private fields, so making those fields private would
    // break this class.
    instance.applicationContext = applicationContextProvider.get();
    instance.instanceLocationManager = instanceLocationManagerProvider.get();
    instance.currentLocationSessionManager = currentLocationSessionManagerProvider.get();
    // Runs last, so the context, the InstanceLocationManager and the cache are all in place when
    // initialize builds the client and registers the GNSS callback.
    instance.initialize();
  }

  public static MembersInjector<LocationTrackingManagerImpl> create(Provider<Context> applicationContextProvider, Provider<InstanceLocationManager> instanceLocationManagerProvider, Provider<CurrentLocationMemoryCache> currentLocationSessionManagerProvider) {  
    return new LocationTrackingManagerImpl_MembersInjector(applicationContextProvider, instanceLocationManagerProvider, currentLocationSessionManagerProvider);
  }
}
