/*
 * Fills the injected fields of a LocationServicesImpl. It first runs the supertype injector for
 * whatever BaseServices declares, then sets the LocationAPIs field from its provider. The provider
 * is asked at injection time, so each instance gets whatever the provider returns at that moment.
 */
package com.veldazo.driver.domain.services.location;

import com.veldazo.driver.domain.services.BaseServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationServicesImpl_MembersInjector
    implements MembersInjector<LocationServicesImpl> {
  /**
   * Sets the members declared on BaseServices.
   */
  private final MembersInjector<BaseServices> supertypeInjector;
  private final Provider<LocationAPIs> locationAPIsProvider;

  public LocationServicesImpl_MembersInjector(
      MembersInjector<BaseServices> supertypeInjector,
      Provider<LocationAPIs> locationAPIsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert locationAPIsProvider != null;
    this.locationAPIsProvider = locationAPIsProvider;
  }

  @Override
  public void injectMembers(LocationServicesImpl instance) {
    // A null instance is rejected explicitly, with a message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.locationAPIs = locationAPIsProvider.get();
  }

  public static MembersInjector<LocationServicesImpl> create(
      MembersInjector<BaseServices> supertypeInjector,
      Provider<LocationAPIs> locationAPIsProvider) {
    return new LocationServicesImpl_MembersInjector(supertypeInjector, locationAPIsProvider);
  }
}
