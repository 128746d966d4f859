/*
 * Supplies HomeViewModel by handing the HomeViewModelImp from its provider to the module, which
 * returns it as the interface. A null result throws, and each get call queries the provider again.
 */
package com.veldazo.driver.uis.Home;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeModule_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final HomeModule module;
  /**
   * Typed to the concrete HomeViewModelImp; the module narrows it to the HomeViewModel interface.
   */
  private final Provider<HomeViewModelImp> viewModelProvider;

  public HomeModule_ProvideHomeViewModelFactory(
      HomeModule module, Provider<HomeViewModelImp> viewModelProvider) {
    assert module != null;
    this.module = module;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public HomeViewModel get() {
    HomeViewModel provided = module.provideHomeViewModel(viewModelProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeViewModel> create(
      HomeModule module, Provider<HomeViewModelImp> viewModelProvider) {
    return new HomeModule_ProvideHomeViewModelFactory(module, viewModelProvider);
  }
}
