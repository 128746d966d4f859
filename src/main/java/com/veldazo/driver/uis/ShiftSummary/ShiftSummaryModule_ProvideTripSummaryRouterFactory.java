/*
 * Supplies a ShiftSummaryRouter by asking its provider for a ShiftSummaryRouterImpl and passing it
 * through ShiftSummaryModule.provideTripSummaryRouter. The constructor's null checks are asserts
 * and only run with Java assertions enabled.
 */
package com.veldazo.driver.uis.ShiftSummary;

import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouter;
import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftSummaryModule_ProvideTripSummaryRouterFactory implements Factory<ShiftSummaryRouter> {
  private final ShiftSummaryModule module;

  private final Provider<ShiftSummaryRouterImpl> tripSummaryRouterProvider;

  public ShiftSummaryModule_ProvideTripSummaryRouterFactory(
      ShiftSummaryModule module,
      Provider<ShiftSummaryRouterImpl> tripSummaryRouterProvider) {
    assert module != null;
    this.module = module;
    assert tripSummaryRouterProvider != null;
    this.tripSummaryRouterProvider = tripSummaryRouterProvider;
  }

  /**
   * Each call resolves the impl again from tripSummaryRouterProvider. Because the module method
   * returns its argument, a null here can only come from that provider, and it becomes a
   * NullPointerException.
   */
  @Override
  public ShiftSummaryRouter get() {
    ShiftSummaryRouter provided = module.provideTripSummaryRouter(tripSummaryRouterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShiftSummaryRouter> create(
      ShiftSummaryModule module,
      Provider<ShiftSummaryRouterImpl> tripSummaryRouterProvider) {
    return new ShiftSummaryModule_ProvideTripSummaryRouterFactory(module, tripSummaryRouterProvider);
  }
}
