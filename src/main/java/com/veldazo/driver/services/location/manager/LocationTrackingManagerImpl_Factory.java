/*
 * Dagger factory for LocationTrackingManagerImpl. Each get call makes a new instance and runs the
 * member injector on it, which also calls initialize. Every instance therefore builds its own API
 * client and registers its own GNSS callback.
 */
package com.veldazo.driver.services.location.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocationTrackingManagerImpl_Factory implements Factory<LocationTrackingManagerImpl> {
  private final MembersInjector<LocationTrackingManagerImpl> membersInjector;

  public LocationTrackingManagerImpl_Factory(MembersInjector<LocationTrackingManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocationTrackingManagerImpl get() {  
    LocationTrackingManagerImpl instance = new LocationTrackingManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocationTrackingManagerImpl> create(MembersInjector<LocationTrackingManagerImpl> membersInjector) {  
    return new LocationTrackingManagerImpl_Factory(membersInjector);
  }
}
