/*
 * Single-element enum Dagger factory: the one INSTANCE serves every request, and get builds a new
 * router on each call.
 */
package com.veldazo.driver.uis.ShiftSummary.router;

import dagger.internal.Factory;

public enum ShiftSummaryRouterImpl_Factory implements Factory<ShiftSummaryRouterImpl> {
  INSTANCE;

  @Override
  public ShiftSummaryRouterImpl get() {  
    return new ShiftSummaryRouterImpl();
  }

  public static Factory<ShiftSummaryRouterImpl> create() {  
    return INSTANCE;
  }
}
