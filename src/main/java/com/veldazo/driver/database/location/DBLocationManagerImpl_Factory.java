/*
 * Builds a DBLocationManagerImpl for Dagger by calling its empty constructor and then injecting
 * its fields, so shiftMemoryCache and locationDAO are set before get returns.
 */
package com.veldazo.driver.database.location;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A {@link Factory Factory} for DBLocationManagerImpl instances.
 */
public final class DBLocationManagerImpl_Factory
  implements Factory<DBLocationManagerImpl> {
  private final MembersInjector<DBLocationManagerImpl> membersInjector;

  public DBLocationManagerImpl_Factory(
      MembersInjector<DBLocationManagerImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DBLocationManagerImpl get() {
    // Each call to get makes a new instance, and its fields stay null until injectMembers runs.
    DBLocationManagerImpl instance = new DBLocationManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DBLocationManagerImpl> create(
      MembersInjector<DBLocationManagerImpl> membersInjector) {
    return new DBLocationManagerImpl_Factory(membersInjector);
  }
}
