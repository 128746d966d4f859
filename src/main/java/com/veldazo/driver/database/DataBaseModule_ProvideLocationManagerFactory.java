/*
 * A Dagger factory that supplies DBLocationManager. On each get it takes an implementation from
 * the provider, routes it through the module's binding method, and refuses a null result.
 */
package com.veldazo.driver.database;

import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.database.location.DBLocationManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBaseModule_ProvideLocationManagerFactory implements Factory<DBLocationManager> {
  private final DataBaseModule module;
  private final Provider<DBLocationManagerImpl> locationManagerProvider;

  public DataBaseModule_ProvideLocationManagerFactory(DataBaseModule module, Provider<DBLocationManagerImpl> locationManagerProvider) {  
    // The checks apply only with JVM assertions on; without them, a null module or provider
    // surfaces as an error inside get.
    assert module != null;
    this.module = module;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public DBLocationManager get() {  
    // The provider is called on every get, so instance sharing is left to the provider's own
    // scoping.
    DBLocationManager provided = module.provideLocationManager(locationManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static creator equal to calling the constructor directly.
   */
  public static Factory<DBLocationManager> create(DataBaseModule module, Provider<DBLocationManagerImpl> locationManagerProvider) {  
    return new DataBaseModule_ProvideLocationManagerFactory(module, locationManagerProvider);
  }
}
