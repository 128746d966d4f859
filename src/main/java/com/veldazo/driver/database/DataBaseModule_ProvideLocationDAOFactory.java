package com.veldazo.driver.database;

import com.veldazo.driver.database.location.LocationDAO;

import dagger.internal.Factory;

/**
 * Returns the LocationDAO the module created and registered with its DatabaseManager, so
 * every get() gives the same object.
 */
public final class DataBaseModule_ProvideLocationDAOFactory implements Factory<LocationDAO> {
  private final DataBaseModule module;

  public DataBaseModule_ProvideLocationDAOFactory(DataBaseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationDAO get() {  
    LocationDAO provided = module.provideLocationDAO();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationDAO> create(DataBaseModule module) {  
    return new DataBaseModule_ProvideLocationDAOFactory(module);
  }
}
