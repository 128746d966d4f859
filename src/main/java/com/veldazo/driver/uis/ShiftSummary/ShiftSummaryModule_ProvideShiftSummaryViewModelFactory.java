/*
 * Supplies a ShiftSummaryViewModel to the Dagger graph by delegating to
 * ShiftSummaryModule.provideShiftSummaryViewModel. The constructor stores the module and one
 * Provider per dependency, and the static create helper only calls that constructor. Nothing is
 * resolved until get is called. Each get then asks all eight providers for a value, passes them in
 * the module method's parameter order, and rejects a null result, so a caller of get receives
 * either a non-null view model or an exception.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.content.Context;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftSummaryModule_ProvideShiftSummaryViewModelFactory implements Factory<ShiftSummaryViewModel> {
  /**
   * The module whose instance method does the actual construction; get calls it on every request.
   */
  private final ShiftSummaryModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<ShiftServices> shiftServicesProvider;

  private final Provider<DriverServices> driverServicesProvider;

  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  private final Provider<DBBookingManager> dbBookingManagerProvider;

  private final Provider<CarMemoryCache> carSessionManagerProvider;

  private final Provider<GrandTripCounterMemoryCache> grandTripCounterMemoryCacheProvider;

  private final Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider;

  /**
   * The assert on each argument runs only when Java assertions are enabled. With them off, a null
   * is stored as is and shows up later as a NullPointerException inside get.
   */
  public ShiftSummaryModule_ProvideShiftSummaryViewModelFactory(
      ShiftSummaryModule module,
      Provider<Context> applicationContextProvider,
      Provider<ShiftServices> shiftServicesProvider,
      Provider<DriverServices> driverServicesProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<GrandTripCounterMemoryCache> grandTripCounterMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider) {
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert shiftServicesProvider != null;
    this.shiftServicesProvider = shiftServicesProvider;
    assert driverServicesProvider != null;
    this.driverServicesProvider = driverServicesProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
    assert carSessionManagerProvider != null;
    this.carSessionManagerProvider = carSessionManagerProvider;
    assert grandTripCounterMemoryCacheProvider != null;
    this.grandTripCounterMemoryCacheProvider = grandTripCounterMemoryCacheProvider;
    assert currentBookingSessionManagerProvider != null;
    this.currentBookingSessionManagerProvider = currentBookingSessionManagerProvider;
  }

  /**
   * Resolution happens on every call. The eight Provider.get calls run left to right in the module
   * method's parameter order, and whether each returns a shared or a fresh object depends on that
   * provider's own scoping.
   */
  @Override
  public ShiftSummaryViewModel get() {
    ShiftSummaryViewModel provided = module.provideShiftSummaryViewModel(applicationContextProvider.get(), shiftServicesProvider.get(), driverServicesProvider.get(), shiftMemoryCacheProvider.get(), dbBookingManagerProvider.get(), carSessionManagerProvider.get(), grandTripCounterMemoryCacheProvider.get(), currentBookingSessionManagerProvider.get());
    // The module method is not marked nullable, so a null return becomes an immediate
    // NullPointerException here instead of being injected into the screen.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Convenience that forwards all nine arguments to the constructor and returns the result typed
   * as a plain Factory.
   */
  public static Factory<ShiftSummaryViewModel> create(
      ShiftSummaryModule module,
      Provider<Context> applicationContextProvider,
      Provider<ShiftServices> shiftServicesProvider,
      Provider<DriverServices> driverServicesProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<GrandTripCounterMemoryCache> grandTripCounterMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider) {
    return new ShiftSummaryModule_ProvideShiftSummaryViewModelFactory(module, applicationContextProvider, shiftServicesProvider, driverServicesProvider, shiftMemoryCacheProvider, dbBookingManagerProvider, carSessionManagerProvider, grandTripCounterMemoryCacheProvider, currentBookingSessionManagerProvider);
  }
}
