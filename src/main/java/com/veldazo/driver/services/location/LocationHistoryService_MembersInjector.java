/*
 * Fills the three @Inject fields of LocationHistoryService. The constructor keeps one provider per
 * field plus an injector for the Service supertype. injectMembers first runs the supertype
 * injector and then asks each provider for a value, and the static create method does nothing but
 * call the constructor.
 */
package com.veldazo.driver.services.location;

import android.app.Service;

import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationHistoryService_MembersInjector implements MembersInjector<LocationHistoryService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<DBLocationManager> dbLocationManagerProvider;
  private final Provider<LocationHistoryManager> locationHistoryManagerProvider;

  public LocationHistoryService_MembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<DBLocationManager> dbLocationManagerProvider,
      Provider<LocationHistoryManager> locationHistoryManagerProvider) {
    // These assert lines only check anything when Java assertions are enabled; otherwise a null
    // provider is stored and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert dbLocationManagerProvider != null;
    this.dbLocationManagerProvider = dbLocationManagerProvider;
    assert locationHistoryManagerProvider != null;
    this.locationHistoryManagerProvider = locationHistoryManagerProvider;
  }

  @Override
  public void injectMembers(LocationHistoryService instance) {
    // A null service is rejected before the supertype injector or any provider is called, so no
    // provider is touched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers again, so whether a second injection yields the same objects
    // depends on the providers. The fields are package-private, which lets this class assign them
    // directly from the same package.
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.dbLocationManager = dbLocationManagerProvider.get();
    instance.locationHistoryManager = locationHistoryManagerProvider.get();
  }

  public static MembersInjector<LocationHistoryService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<DBLocationManager> dbLocationManagerProvider,
      Provider<LocationHistoryManager> locationHistoryManagerProvider) {
    return new LocationHistoryService_MembersInjector(supertypeInjector, shiftMemoryCacheProvider, dbLocationManagerProvider, locationHistoryManagerProvider);
  }
}
