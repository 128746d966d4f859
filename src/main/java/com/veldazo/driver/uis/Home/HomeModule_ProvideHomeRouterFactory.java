package com.veldazo.driver.uis.Home;

import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeModule_ProvideHomeRouterFactory implements Factory<HomeRouter> {
  private final HomeModule module;
  private final Provider<HomeRouterImpl> routeProvider;

  public HomeModule_ProvideHomeRouterFactory(
      HomeModule module, Provider<HomeRouterImpl> routeProvider) {
    assert module != null;
    this.module = module;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
  }

  @Override
  public HomeRouter get() {
    // There is no caching here, and every call reaches the provider again.
    HomeRouter provided = module.provideHomeRouter(routeProvider.get());
    // A null is refused because the method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeRouter> create(
      HomeModule module, Provider<HomeRouterImpl> routeProvider) {
    return new HomeModule_ProvideHomeRouterFactory(module, routeProvider);
  }
}
