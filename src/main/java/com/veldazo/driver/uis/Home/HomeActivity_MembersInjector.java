/*
 * Fills HomeActivity's injectable fields from providers. The constructor, or the static create
 * method, takes an injector for the DriverFireBaseActivity supertype and one provider per field.
 * injectMembers runs the supertype injector first, so base-class fields are set before the rest.
 * It then calls get on each of the eight providers in turn and assigns each result to the matching
 * field on the activity. Each provider is asked once per injectMembers call, so whether the
 * activity shares an instance with other objects depends on how that provider scopes its value.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManager;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManager;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Injector for the DriverFireBaseActivity supertype; injectMembers calls it before setting the
   * eight fields below.
   */
  private final MembersInjector<DriverFireBaseActivity> supertypeInjector;
  private final Provider<HomeViewModel> homeViewModelProvider;
  private final Provider<BluetoothSerialManager> bluetoothSerialManagerProvider;
  private final Provider<NetworkStatusEventBus> networkStatusEventBusProvider;
  private final Provider<BluetoothEventBus> bluetoothEventBusProvider;
  private final Provider<WifiSignalManager> wifiSignalManagerProvider;
  private final Provider<GSMSignalManager> gsmSignalManagerProvider;
  private final Provider<TripEventBus> tripEventBusProvider;
  private final Provider<HomeRouter> homeRouterProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<DriverFireBaseActivity> supertypeInjector,
      Provider<HomeViewModel> homeViewModelProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider,
      Provider<NetworkStatusEventBus> networkStatusEventBusProvider,
      Provider<BluetoothEventBus> bluetoothEventBusProvider,
      Provider<WifiSignalManager> wifiSignalManagerProvider,
      Provider<GSMSignalManager> gsmSignalManagerProvider,
      Provider<TripEventBus> tripEventBusProvider,
      Provider<HomeRouter> homeRouterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored as it is and fails with a NullPointerException when injectMembers
    // calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeViewModelProvider != null;
    this.homeViewModelProvider = homeViewModelProvider;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
    assert networkStatusEventBusProvider != null;
    this.networkStatusEventBusProvider = networkStatusEventBusProvider;
    assert bluetoothEventBusProvider != null;
    this.bluetoothEventBusProvider = bluetoothEventBusProvider;
    assert wifiSignalManagerProvider != null;
    this.wifiSignalManagerProvider = wifiSignalManagerProvider;
    assert gsmSignalManagerProvider != null;
    this.gsmSignalManagerProvider = gsmSignalManagerProvider;
    assert tripEventBusProvider != null;
    this.tripEventBusProvider = tripEventBusProvider;
    assert homeRouterProvider != null;
    this.homeRouterProvider = homeRouterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The explicit check gives a clear message, instead of failing inside the supertype injector
    // or on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so base-class fields are in place before any field below is assigned. This
    // matches the order in which constructors initialise a class hierarchy.
    supertypeInjector.injectMembers(instance);
    // Each get returns whatever the provider yields at this moment, so the fields are fixed at
    // injection time. Rebinding a provider later does not change an activity that has already been
    // injected.
    instance.homeViewModel = homeViewModelProvider.get();
    instance.bluetoothSerialManager = bluetoothSerialManagerProvider.get();
    instance.networkStatusEventBus = networkStatusEventBusProvider.get();
    instance.bluetoothEventBus = bluetoothEventBusProvider.get();
    instance.wifiSignalManager = wifiSignalManagerProvider.get();
    instance.gsmSignalManager = gsmSignalManagerProvider.get();
    instance.tripEventBus = tripEventBusProvider.get();
    instance.homeRouter = homeRouterProvider.get();
  }

  /**
   * Returns the same object the constructor would, typed as MembersInjector so callers depend only
   * on the interface.
   */
  public static MembersInjector<HomeActivity> create(
      MembersInjector<DriverFireBaseActivity> supertypeInjector,
      Provider<HomeViewModel> homeViewModelProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider,
      Provider<NetworkStatusEventBus> networkStatusEventBusProvider,
      Provider<BluetoothEventBus> bluetoothEventBusProvider,
      Provider<WifiSignalManager> wifiSignalManagerProvider,
      Provider<GSMSignalManager> gsmSignalManagerProvider,
      Provider<TripEventBus> tripEventBusProvider,
      Provider<HomeRouter> homeRouterProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, homeViewModelProvider, bluetoothSerialManagerProvider, networkStatusEventBusProvider, bluetoothEventBusProvider, wifiSignalManagerProvider, gsmSignalManagerProvider, tripEventBusProvider, homeRouterProvider);
  }
}
