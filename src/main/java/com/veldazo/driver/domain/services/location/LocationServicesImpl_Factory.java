/*
 * Builds LocationServicesImpl instances for Dagger. get() calls the empty constructor and then
 * runs the members injector, so every instance it returns already has its injected fields set.
 */
package com.veldazo.driver.domain.services.location;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocationServicesImpl_Factory implements Factory<LocationServicesImpl> {
  private final MembersInjector<LocationServicesImpl> locationServicesImplMembersInjector;

  public LocationServicesImpl_Factory(
      MembersInjector<LocationServicesImpl> locationServicesImplMembersInjector) {
    // The assert only runs when assertions are enabled with -ea; without that, a null injector
    // shows up later as a NullPointerException in get().
    assert locationServicesImplMembersInjector != null;
    this.locationServicesImplMembersInjector = locationServicesImplMembersInjector;
  }

  @Override
  public LocationServicesImpl get() {
    // Injection has to come after construction, because locationAPIs is a field and stays null
    // until injectMembers runs.
    LocationServicesImpl instance = new LocationServicesImpl();
    locationServicesImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocationServicesImpl> create(
      MembersInjector<LocationServicesImpl> locationServicesImplMembersInjector) {
    return new LocationServicesImpl_Factory(locationServicesImplMembersInjector);
  }
}
