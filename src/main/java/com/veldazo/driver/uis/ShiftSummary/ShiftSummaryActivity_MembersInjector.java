/*
 * Fills the injected fields of a ShiftSummaryActivity for Dagger. It first runs the
 * DriverFireBaseActivity injector for the inherited fields. It then takes the router, view model
 * and Bluetooth serial manager from their providers and writes them straight into the activity's
 * package-visible fields.
 */
package com.veldazo.driver.uis.ShiftSummary;

import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;
import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftSummaryActivity_MembersInjector implements MembersInjector<ShiftSummaryActivity> {
  /**
   * Handles the fields declared on the parent activity. It runs before this class sets its own
   * fields.
   */
  private final MembersInjector<DriverFireBaseActivity> supertypeInjector;

  private final Provider<ShiftSummaryRouter> shiftSummaryRouterProvider;

  private final Provider<ShiftSummaryViewModel> shiftSummaryViewModelProvider;

  private final Provider<BluetoothSerialManager> bluetoothSerialManagerProvider;

  public ShiftSummaryActivity_MembersInjector(
    MembersInjector<DriverFireBaseActivity> supertypeInjector,
    Provider<ShiftSummaryRouter> shiftSummaryRouterProvider,
    Provider<ShiftSummaryViewModel> shiftSummaryViewModelProvider,
    Provider<BluetoothSerialManager> bluetoothSerialManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert shiftSummaryRouterProvider != null;
    this.shiftSummaryRouterProvider = shiftSummaryRouterProvider;
    assert shiftSummaryViewModelProvider != null;
    this.shiftSummaryViewModelProvider = shiftSummaryViewModelProvider;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
  }

  @Override
  public void injectMembers(ShiftSummaryActivity instance) {
    // Fails fast with a clear message instead of failing inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each field gets whatever its provider returns on this call. Whether that object is shared or
    // new is decided by the provider's scope.
    instance.shiftSummaryRouter = shiftSummaryRouterProvider.get();
    instance.shiftSummaryViewModel = shiftSummaryViewModelProvider.get();
    instance.bluetoothSerialManager = bluetoothSerialManagerProvider.get();
  }

  /**
   * Static factory used by the component to build this injector with the same four arguments as
   * the constructor.
   */
  public static MembersInjector<ShiftSummaryActivity> create(
      MembersInjector<DriverFireBaseActivity> supertypeInjector,
      Provider<ShiftSummaryRouter> shiftSummaryRouterProvider,
      Provider<ShiftSummaryViewModel> shiftSummaryViewModelProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider) {
    return new ShiftSummaryActivity_MembersInjector(
        supertypeInjector, shiftSummaryRouterProvider, shiftSummaryViewModelProvider, bluetoothSerialManagerProvider);
  }
}
