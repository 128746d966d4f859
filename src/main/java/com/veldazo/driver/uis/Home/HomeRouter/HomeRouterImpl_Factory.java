/*
 * Dagger factory for HomeRouterImpl; the constructor takes no arguments, so one enum instance
 * serves every request, and get builds a new object on each call.
 */
package com.veldazo.driver.uis.Home.HomeRouter;

import dagger.internal.Factory;

public enum HomeRouterImpl_Factory implements Factory<HomeRouterImpl> {
  INSTANCE;

  @Override
  public HomeRouterImpl get() {
    return new HomeRouterImpl();
  }

  public static Factory<HomeRouterImpl> create() {
    return INSTANCE;
  }
}
