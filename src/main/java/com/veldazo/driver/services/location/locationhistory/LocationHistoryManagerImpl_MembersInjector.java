/*
 * Sets the two injected fields of LocationHistoryManagerImpl from their providers. Each
 * injectMembers call asks every provider for a value, so whether instances are shared depends on
 * how those providers are bound.
 */
package com.veldazo.driver.services.location.locationhistory;

import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.domain.services.location.LocationServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationHistoryManagerImpl_MembersInjector implements MembersInjector<LocationHistoryManagerImpl> {
  private final Provider<LocationServices> locationServicesProvider;
  private final Provider<DBLocationManager> dbLocationManagerProvider;

  public LocationHistoryManagerImpl_MembersInjector(Provider<LocationServices> locationServicesProvider, Provider<DBLocationManager> dbLocationManagerProvider) {  
    assert locationServicesProvider != null;
    this.locationServicesProvider = locationServicesProvider;
    assert dbLocationManagerProvider != null;
    this.dbLocationManagerProvider = dbLocationManagerProvider;
  }

  @Override
  public void injectMembers(LocationHistoryManagerImpl instance) {  
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These writes reach the package-private fields directly, so making those fields private would
    // break this class.
    instance.locationServices = locationServicesProvider.get();
    instance.dbLocationManager = dbLocationManagerProvider.get();
  }

  public static MembersInjector<LocationHistoryManagerImpl> create(Provider<LocationServices> locationServicesProvider, Provider<DBLocationManager> dbLocationManagerProvider) {  
    return new LocationHistoryManagerImpl_MembersInjector(locationServicesProvider, dbLocationManagerProvider);
  }
}
