/*
 * Supplies HomeFragmentViewModel by passing the HomeFragmentViewModelImpl from its provider
 * through the module's provide method. Each get call asks the provider again, so instance sharing
 * is decided by that provider and by any scoping applied around this factory.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModel;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeModule_ProvideHomeFragmentViewModelFactory implements Factory<HomeFragmentViewModel> {
  private final HomeModule module;
  private final Provider<HomeFragmentViewModelImpl> viewModelProvider;

  public HomeModule_ProvideHomeFragmentViewModelFactory(
      HomeModule module, Provider<HomeFragmentViewModelImpl> viewModelProvider) {
    assert module != null;
    this.module = module;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // The module only narrows the implementation to its interface, so the returned object is the
    // one the provider produced.
    HomeFragmentViewModel provided = module.provideHomeFragmentViewModel(viewModelProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that returns the same object the constructor would.
   */
  public static Factory<HomeFragmentViewModel> create(
      HomeModule module, Provider<HomeFragmentViewModelImpl> viewModelProvider) {
    return new HomeModule_ProvideHomeFragmentViewModelFactory(module, viewModelProvider);
  }
}
