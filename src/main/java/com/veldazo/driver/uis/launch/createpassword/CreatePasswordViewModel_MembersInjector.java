/*
 * Fills CreatePasswordViewModel's injectable state for Dagger. The parent injector handles
 * BaseViewModel's members first, and then a fresh DriverServices is taken from the provider.
 * LaunchComponent uses this through inject(mCreatePasswordViewModel), and that call must happen
 * before createPassword.
 */
package com.veldazo.driver.uis.launch.createpassword;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePasswordViewModel_MembersInjector implements MembersInjector<CreatePasswordViewModel> {
  /**
   * Handles the members declared on BaseViewModel, which this class does not set itself.
   */
  private final MembersInjector<BaseViewModel<CreatePasswordViewModel.Listener>> supertypeInjector;
  private final Provider<DriverServices> mDriverServicesProvider;

  public CreatePasswordViewModel_MembersInjector(
      MembersInjector<BaseViewModel<CreatePasswordViewModel.Listener>> supertypeInjector,
      Provider<DriverServices> mDriverServicesProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null argument can otherwise
    // slip through.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDriverServicesProvider != null;
    this.mDriverServicesProvider = mDriverServicesProvider;
  }

  @Override
  public void injectMembers(CreatePasswordViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected before the subclass field, which keeps the superclass-first
    // order.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, and its scope decides whether each view model
    // shares one instance.
    instance.mDriverServices = mDriverServicesProvider.get();
  }

  /**
   * A static factory that the component uses to build this injector with its two dependencies.
   */
  public static MembersInjector<CreatePasswordViewModel> create(
      MembersInjector<BaseViewModel<CreatePasswordViewModel.Listener>> supertypeInjector, 
      Provider<DriverServices> mDriverServicesProvider) {  
      return new CreatePasswordViewModel_MembersInjector(supertypeInjector, mDriverServicesProvider);
  }
}
