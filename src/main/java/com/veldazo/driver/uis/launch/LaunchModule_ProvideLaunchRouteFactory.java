/*
 * Produces a LaunchRoute by asking the route provider for a LaunchRouteImpl and passing it through
 * LaunchModule.provideLaunchRoute, rejecting a null result. The factory itself caches nothing;
 * DaggerLaunchComponent wraps it in ScopedProvider so only one route is created per component.
 */
package com.veldazo.driver.uis.launch;

import com.veldazo.driver.uis.launch.routing.LaunchRoute;
import com.veldazo.driver.uis.launch.routing.LaunchRouteImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchModule_ProvideLaunchRouteFactory implements Factory<LaunchRoute> {
  private final LaunchModule module;
  private final Provider<LaunchRouteImpl> routeProvider;

  public LaunchModule_ProvideLaunchRouteFactory(
      LaunchModule module, Provider<LaunchRouteImpl> routeProvider) {
    assert module != null;
    this.module = module;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
  }

  @Override
  public LaunchRoute get() {
    // Every get() requests a new LaunchRouteImpl; reuse comes only from the ScopedProvider around
    // this factory.
    LaunchRoute provided = module.provideLaunchRoute(routeProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LaunchRoute> create(
      LaunchModule module, Provider<LaunchRouteImpl> routeProvider) {
    return new LaunchModule_ProvideLaunchRouteFactory(module, routeProvider);
  }
}
