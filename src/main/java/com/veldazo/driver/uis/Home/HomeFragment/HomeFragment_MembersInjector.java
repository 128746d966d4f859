/*
 * Fills the injectable fields of a HomeFragment. First the fields declared on DriverMapFragment
 * are set through supertypeInjector. Then the view model, the notification event bus and the
 * Bluetooth serial manager are each set from its own Provider. The providers are given once at
 * construction and queried on every injectMembers call.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.uis.BaseDriverViews.DriverMapFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Fills the DriverMapFragment fields of the instance before the three fragment fields are set.
   */
  private final MembersInjector<DriverMapFragment> supertypeInjector;

  private final Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

  private final Provider<NotificationEventBus> notificationEventBusProvider;

  private final Provider<BluetoothSerialManager> bluetoothSerialManagerProvider;

  public HomeFragment_MembersInjector(
      MembersInjector<DriverMapFragment> supertypeInjector,
      Provider<HomeFragmentViewModel> homeFragmentViewModelProvider,
      Provider<NotificationEventBus> notificationEventBusProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeFragmentViewModelProvider != null;
    this.homeFragmentViewModelProvider = homeFragmentViewModelProvider;
    assert notificationEventBusProvider != null;
    this.notificationEventBusProvider = notificationEventBusProvider;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before any provider is queried, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection must come first, so the inherited map fragment fields are set
    // before the HomeFragment fields.
    supertypeInjector.injectMembers(instance);
    // A new get call happens on every injection. Sharing across fragments depends on the
    // provider's binding.
    instance.homeFragmentViewModel = homeFragmentViewModelProvider.get();
    instance.notificationEventBus = notificationEventBusProvider.get();
    instance.bluetoothSerialManager = bluetoothSerialManagerProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      MembersInjector<DriverMapFragment> supertypeInjector,
      Provider<HomeFragmentViewModel> homeFragmentViewModelProvider,
      Provider<NotificationEventBus> notificationEventBusProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider) {
    return new HomeFragment_MembersInjector(
        supertypeInjector, homeFragmentViewModelProvider, notificationEventBusProvider, bluetoothSerialManagerProvider);
  }
}
