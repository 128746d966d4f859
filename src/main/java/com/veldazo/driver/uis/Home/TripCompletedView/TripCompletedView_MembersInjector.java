/*
 * Fills the three cache fields of a TripCompletedView. injectMembers first runs the LinearLayout
 * supertype injector, then calls get on each provider and assigns the result. The providers are
 * fixed at construction and get is called again for every injection, so whether two views share
 * one cache depends on how each provider is scoped. The view needs these fields set before show or
 * dismiss use them.
 */
package com.veldazo.driver.uis.Home.TripCompletedView;

import android.widget.LinearLayout;

import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripCompletedView_MembersInjector
    implements MembersInjector<TripCompletedView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;
  private final Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;

  public TripCompletedView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider) {
    // Java assertions are off unless enabled, so a null argument usually gets past these checks
    // and fails only later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    assert twoStepBookingMemoryCacheProvider != null;
    this.twoStepBookingMemoryCacheProvider = twoStepBookingMemoryCacheProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
  }

  @Override
  public void injectMembers(TripCompletedView instance) {
    // A null instance is rejected with an explicit message rather than failing on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so anything injected into LinearLayout is set before this class's
    // own fields.
    supertypeInjector.injectMembers(instance);
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    instance.twoStepBookingMemoryCache = twoStepBookingMemoryCacheProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, with the same argument order.
   */
  public static MembersInjector<TripCompletedView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider) {  
      return new TripCompletedView_MembersInjector(
        supertypeInjector, currentBookingMemoryCacheProvider, twoStepBookingMemoryCacheProvider, carMemoryCacheProvider);
  }
}
