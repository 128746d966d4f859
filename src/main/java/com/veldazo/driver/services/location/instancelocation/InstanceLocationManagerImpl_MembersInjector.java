/*
 * Fills the seven @Inject fields of InstanceLocationManagerImpl from one Provider per field. The
 * factory runs it right after the constructor. The fields are package-private, so this class in
 * the same package assigns them directly rather than through setters. Each injectMembers call asks
 * every provider again, so whether instances are shared depends on how each provider is scoped.
 */
package com.veldazo.driver.services.location.instancelocation;

import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.domain.services.location.LocationServices;
import com.veldazo.driver.memories.CacheManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is code generation by Dagger compiler. No more modify.
 *
 * @see MembersInjector
 */
public final class InstanceLocationManagerImpl_MembersInjector implements MembersInjector<InstanceLocationManagerImpl> {
  /**
   * One provider is kept per injected field, in the same order as the field declarations.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<LocationServices> locationServicesProvider;

  private final Provider<DBLocationManager> dbLocationManagerProvider;

  private final Provider<CarMemoryCache> carSessionManagerProvider;

  private final Provider<UserMemoryCache> userMemoryCacheProvider;

  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;

  public InstanceLocationManagerImpl_MembersInjector(Provider<CacheManager> cacheManagerProvider, Provider<LocationServices> locationServicesProvider, Provider<DBLocationManager> dbLocationManagerProvider, Provider<CarMemoryCache> carSessionManagerProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // provider goes unnoticed until injectMembers calls get on it.
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert locationServicesProvider != null;
    this.locationServicesProvider = locationServicesProvider;
    assert dbLocationManagerProvider != null;
    this.dbLocationManagerProvider = dbLocationManagerProvider;
    assert carSessionManagerProvider != null;
    this.carSessionManagerProvider = carSessionManagerProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
  }

  @Override
  public void injectMembers(InstanceLocationManagerImpl instance) {
    // Unlike the asserts, this explicit check always runs and rejects a null target at once.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cacheManager = cacheManagerProvider.get();
    instance.locationServices = locationServicesProvider.get();
    instance.dbLocationManager = dbLocationManagerProvider.get();
    // The field named carSessionManager has type CarMemoryCache, so it takes the value from the
    // CarMemoryCache provider.
    instance.carSessionManager = carSessionManagerProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
  }

  /**
   * Static factory that mirrors the constructor and returns the injector as the MembersInjector
   * interface.
   */
  public static MembersInjector<InstanceLocationManagerImpl> create(Provider<CacheManager> cacheManagerProvider, Provider<LocationServices> locationServicesProvider, Provider<DBLocationManager> dbLocationManagerProvider, Provider<CarMemoryCache> carSessionManagerProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider) {  
      return new InstanceLocationManagerImpl_MembersInjector(cacheManagerProvider, locationServicesProvider, dbLocationManagerProvider, carSessionManagerProvider, userMemoryCacheProvider, shiftMemoryCacheProvider, currentBookingMemoryCacheProvider);
  }
}
