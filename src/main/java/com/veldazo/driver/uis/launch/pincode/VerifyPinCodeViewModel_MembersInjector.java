/*
 * Fills in VerifyPinCodeViewModel's dependencies. injectMembers first runs the injector for the
 * BaseViewModel supertype and then sets mDriverServices from its provider.
 */
package com.veldazo.driver.uis.launch.pincode;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPinCodeViewModel_MembersInjector implements MembersInjector<VerifyPinCodeViewModel> {
  private final MembersInjector<BaseViewModel<VerifyPinCodeViewModel.Listener>> supertypeInjector;
  private final Provider<DriverServices> mDriverServicesProvider;

  public VerifyPinCodeViewModel_MembersInjector(
      MembersInjector<BaseViewModel<VerifyPinCodeViewModel.Listener>> supertypeInjector,
      Provider<DriverServices> mDriverServicesProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDriverServicesProvider != null;
    this.mDriverServicesProvider = mDriverServicesProvider;
  }

  @Override
  public void injectMembers(VerifyPinCodeViewModel instance) {  
    // A null instance is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are injected first, then the subclass's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call; whether it returns a shared instance depends on
    // how the provider is bound.
    instance.mDriverServices = mDriverServicesProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<VerifyPinCodeViewModel> create(
      MembersInjector<BaseViewModel<VerifyPinCodeViewModel.Listener>> supertypeInjector,
      Provider<DriverServices> mDriverServicesProvider) {  
      return new VerifyPinCodeViewModel_MembersInjector(supertypeInjector, mDriverServicesProvider);
  }
}
