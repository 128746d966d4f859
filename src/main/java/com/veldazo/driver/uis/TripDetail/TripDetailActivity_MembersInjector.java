/*
 * Injects TripDetailActivity by first running the DriverFireBaseActivity injector on it, which
 * fills the inherited fields, then setting driverServices from its provider. Both constructor
 * arguments are asserted non-null, a check that runs only when assertions are enabled.
 * injectMembers rejects a null instance with a NullPointerException.
 */
package com.veldazo.driver.uis.TripDetail;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailActivity_MembersInjector implements MembersInjector<TripDetailActivity> {
  private final MembersInjector<DriverFireBaseActivity> supertypeInjector;
  private final Provider<DriverServices> driverServicesProvider;

  public TripDetailActivity_MembersInjector(
      MembersInjector<DriverFireBaseActivity> supertypeInjector,
      Provider<DriverServices> driverServicesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert driverServicesProvider != null;
    this.driverServicesProvider = driverServicesProvider;
  }

  @Override
  public void injectMembers(TripDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls the provider again on each injection; whether it returns a shared instance depends on
    // the provider's binding.
    instance.driverServices = driverServicesProvider.get();
  }

  public static MembersInjector<TripDetailActivity> create(
      MembersInjector<DriverFireBaseActivity> supertypeInjector,
      Provider<DriverServices> driverServicesProvider) {  
      return new TripDetailActivity_MembersInjector(supertypeInjector, driverServicesProvider);
  }
}
