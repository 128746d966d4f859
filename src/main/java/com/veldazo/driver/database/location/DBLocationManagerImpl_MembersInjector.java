/*
 * Fills the two injected fields of DBLocationManagerImpl from Dagger providers. The factory calls
 * injectMembers right after construction, and the providers are asked again on every injection,
 * not once at creation.
 */
package com.veldazo.driver.database.location;

import com.veldazo.driver.memories.ShiftMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector MembersInjector} for DBLocationManagerImpl
 */
public final class DBLocationManagerImpl_MembersInjector
  implements MembersInjector<DBLocationManagerImpl> {
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  private final Provider<LocationDAO> locationDAOProvider;

  public DBLocationManagerImpl_MembersInjector(
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<LocationDAO> locationDAOProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the failure comes later, when injectMembers calls get on it.
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert locationDAOProvider != null;
    this.locationDAOProvider = locationDAOProvider;
  }

  @Override
  public void injectMembers(DBLocationManagerImpl instance) {
    // A null instance is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.locationDAO = locationDAOProvider.get();
  }

  public static MembersInjector<DBLocationManagerImpl> create(
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<LocationDAO> locationDAOProvider) {
    return new DBLocationManagerImpl_MembersInjector(shiftMemoryCacheProvider,
        locationDAOProvider);
  }
}
