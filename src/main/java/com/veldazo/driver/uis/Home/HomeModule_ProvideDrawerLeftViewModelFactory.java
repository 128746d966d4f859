/*
 * Supplies DrawerLeftViewModel by having the module expose the DrawerLeftViewModelImpl taken from
 * its provider. get builds nothing itself, so whether callers share one implementation depends on
 * that provider and on any scoping wrapper around this factory.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeModule_ProvideDrawerLeftViewModelFactory implements Factory<DrawerLeftViewModel> {
  private final HomeModule module;
  private final Provider<DrawerLeftViewModelImpl> viewModelProvider;

  public HomeModule_ProvideDrawerLeftViewModelFactory(
      HomeModule module, Provider<DrawerLeftViewModelImpl> viewModelProvider) {
    assert module != null;
    this.module = module;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DrawerLeftViewModel get() {
    // provideDrawerLeftViewModel returns its argument unchanged, so the result is exactly the
    // object that viewModelProvider yields.
    DrawerLeftViewModel provided = module.provideDrawerLeftViewModel(viewModelProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DrawerLeftViewModel> create(
      HomeModule module, Provider<DrawerLeftViewModelImpl> viewModelProvider) {
    return new HomeModule_ProvideDrawerLeftViewModelFactory(module, viewModelProvider);
  }
}
