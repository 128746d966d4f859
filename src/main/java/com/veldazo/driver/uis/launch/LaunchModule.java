/*
 * Binds LaunchRoute to LaunchRouteImpl; the ActivityScope annotation makes the component keep one
 * route per component instance.
 */
package com.veldazo.driver.uis.launch;

import com.veldazo.driver.configs.ActivityScope;
import com.veldazo.driver.uis.launch.routing.LaunchRoute;
import com.veldazo.driver.uis.launch.routing.LaunchRouteImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class LaunchModule {

  @ActivityScope
  @Provides
  LaunchRoute provideLaunchRoute(final LaunchRouteImpl launchRouteImpl) {
    return launchRouteImpl;
  }
}
