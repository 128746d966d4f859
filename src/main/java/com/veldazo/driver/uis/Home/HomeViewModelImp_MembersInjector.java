/*
 * Fills the injected fields of a HomeViewModelImp. The constructor stores one provider per field
 * plus an injector for the BaseViewModel part. injectMembers first runs the base injector, then
 * asks each provider for a value and assigns it to the matching field. The providers are asked
 * again on every injectMembers call, so whether two view models share a dependency depends on what
 * each provider returns.
 */
package com.veldazo.driver.uis.Home;

import android.content.Context;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModel;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModelImp_MembersInjector implements MembersInjector<HomeViewModelImp> {
  /**
   * Injects the members declared in BaseViewModel and runs before this class's own fields are set.
   */
  private final MembersInjector<BaseViewModel<HomeViewModel.Listener>> supertypeInjector;
  /**
   * One provider per injected field of HomeViewModelImp, in the same order as the assignments in
   * injectMembers.
   */
  private final Provider<Context> applicationContextProvider;
  private final Provider<DriverServices> driverServicesProvider;
  private final Provider<DrawerLeftViewModel> drawerLeftViewModelProvider;
  private final Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;
  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;
  private final Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<VersionMemoryCache> versionMemoryCacheProvider;
  private final Provider<BluetoothSerialManager> bluetoothSerialManagerProvider;
  private final Provider<TripManager> tripManagerProvider;

  public HomeViewModelImp_MembersInjector(MembersInjector<BaseViewModel<HomeViewModel.Listener>> supertypeInjector, Provider<Context> applicationContextProvider, Provider<DriverServices> driverServicesProvider, Provider<DrawerLeftViewModel> drawerLeftViewModelProvider, Provider<HomeFragmentViewModel> homeFragmentViewModelProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider, Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<VersionMemoryCache> versionMemoryCacheProvider, Provider<BluetoothSerialManager> bluetoothSerialManagerProvider, Provider<TripManager> tripManagerProvider) {  
    // These asserts check for null only when assertions are enabled; without them a null provider
    // is stored and fails with a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert driverServicesProvider != null;
    this.driverServicesProvider = driverServicesProvider;
    assert drawerLeftViewModelProvider != null;
    this.drawerLeftViewModelProvider = drawerLeftViewModelProvider;
    assert homeFragmentViewModelProvider != null;
    this.homeFragmentViewModelProvider = homeFragmentViewModelProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    assert twoStepBookingMemoryCacheProvider != null;
    this.twoStepBookingMemoryCacheProvider = twoStepBookingMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert versionMemoryCacheProvider != null;
    this.versionMemoryCacheProvider = versionMemoryCacheProvider;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
  }

  @Override
  public void injectMembers(HomeViewModelImp instance) {  
    // A null instance is rejected up front, before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so BaseViewModel state is in place before the subclass fields are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Each field gets a fresh get() call on its provider; if a provider throws, the fields after
    // it stay unset.
    instance.applicationContext = applicationContextProvider.get();
    instance.driverServices = driverServicesProvider.get();
    instance.drawerLeftViewModel = drawerLeftViewModelProvider.get();
    instance.homeFragmentViewModel = homeFragmentViewModelProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    instance.twoStepBookingMemoryCache = twoStepBookingMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.versionMemoryCache = versionMemoryCacheProvider.get();
    instance.bluetoothSerialManager = bluetoothSerialManagerProvider.get();
    instance.tripManager = tripManagerProvider.get();
  }

  /**
   * Static creation point that takes the same eleven arguments as the constructor, in the same
   * order, and returns a new injector.
   */
  public static MembersInjector<HomeViewModelImp> create(MembersInjector<BaseViewModel<HomeViewModel.Listener>> supertypeInjector, Provider<Context> applicationContextProvider, Provider<DriverServices> driverServicesProvider, Provider<DrawerLeftViewModel> drawerLeftViewModelProvider, Provider<HomeFragmentViewModel> homeFragmentViewModelProvider, Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider, Provider<TwoStepBookingMemoryCache> twoStepBookingMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<VersionMemoryCache> versionMemoryCacheProvider, Provider<BluetoothSerialManager> bluetoothSerialManagerProvider, Provider<TripManager> tripManagerProvider) {  
    return new HomeViewModelImp_MembersInjector(supertypeInjector, applicationContextProvider, driverServicesProvider, drawerLeftViewModelProvider, homeFragmentViewModelProvider, currentBookingMemoryCacheProvider, twoStepBookingMemoryCacheProvider, shiftMemoryCacheProvider, versionMemoryCacheProvider, bluetoothSerialManagerProvider, tripManagerProvider);
  }
}
