/*
 * Supplies HomeRouter by asking the module to expose the HomeRouterImpl that its provider yields.
 * It throws if that comes back null. Any reuse of a single router across calls comes from outside
 * this factory.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeModule_ProvideHomeRouterFactory implements Factory<HomeRouter> {
  private final HomeModule module;
  private final Provider<HomeRouterImpl> routerProvider;

  public HomeModule_ProvideHomeRouterFactory(
      HomeModule module, Provider<HomeRouterImpl> routerProvider) {
    assert module != null;
    this.module = module;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public HomeRouter get() {
    // provideHomeRouter returns its argument unchanged, so any null here comes from routerProvider
    // itself.
    HomeRouter provided = module.provideHomeRouter(routerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeRouter> create(
      HomeModule module, Provider<HomeRouterImpl> routerProvider) {
    return new HomeModule_ProvideHomeRouterFactory(module, routerProvider);
  }
}
