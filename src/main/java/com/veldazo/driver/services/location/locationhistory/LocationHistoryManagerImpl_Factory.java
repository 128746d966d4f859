/*
 * Dagger factory that builds LocationHistoryManagerImpl. Each get call creates a new instance with
 * the no-argument constructor, then has the member injector fill its injected fields before
 * returning it.
 */
package com.veldazo.driver.services.location.locationhistory;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocationHistoryManagerImpl_Factory implements Factory<LocationHistoryManagerImpl> {
  private final MembersInjector<LocationHistoryManagerImpl> membersInjector;

  public LocationHistoryManagerImpl_Factory(MembersInjector<LocationHistoryManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocationHistoryManagerImpl get() {  
    LocationHistoryManagerImpl instance = new LocationHistoryManagerImpl();
    // Fields are set only after construction, so the constructor must not use them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocationHistoryManagerImpl> create(MembersInjector<LocationHistoryManagerImpl> membersInjector) {  
    return new LocationHistoryManagerImpl_Factory(membersInjector);
  }
}
