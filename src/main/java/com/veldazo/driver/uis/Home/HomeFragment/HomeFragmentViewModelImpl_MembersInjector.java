/*
 * Fills the injectable fields of a HomeFragmentViewModelImpl. The fields declared on BaseViewModel
 * are set first through supertypeInjector. Then eleven fields of the view model itself are each
 * set from its own Provider. The providers are fixed when the injector is built through create or
 * the constructor, and each is asked for a value on every injectMembers call. Whether two view
 * models share an instance depends on how each provider is bound.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import android.content.Context;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.google.MapServices;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CacheManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.RiderMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentViewModelImpl_MembersInjector implements MembersInjector<HomeFragmentViewModelImpl> {
  /**
   * Fills the fields of the BaseViewModel<HomeFragmentViewModel.Listener> part of the instance. It
   * runs before any of the providers below.
   */
  private final MembersInjector<BaseViewModel<HomeFragmentViewModel.Listener>> supertypeInjector;

  /**
   * Each Provider field feeds exactly one target field of the same base name, for example
   * mapServicesProvider feeds instance.mapServices.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<MapServices> mapServicesProvider;

  private final Provider<CarMemoryCache> carMemoryCacheProvider;

  private final Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider;

  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;

  private final Provider<BluetoothSerialManager> bluetoothSerialManagerProvider;

  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  private final Provider<RiderMemoryCache> riderMemoryCacheProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<TripManager> tripManagerProvider;

  private final Provider<DriverServices> driverServicesProvider;

  /**
   * Argument order is the supertype injector, then the providers in the order their fields are
   * assigned in injectMembers. create passes them in that same order.
   */
  public HomeFragmentViewModelImpl_MembersInjector(
      MembersInjector<BaseViewModel<HomeFragmentViewModel.Listener>> supertypeInjector,
      Provider<Context> applicationContextProvider,
      Provider<MapServices> mapServicesProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<RiderMemoryCache> riderMemoryCacheProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<TripManager> tripManagerProvider,
      Provider<DriverServices> driverServicesProvider) {
    // An assert is only checked when JVM assertions are enabled. Otherwise a null provider is
    // stored and shows up as a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert mapServicesProvider != null;
    this.mapServicesProvider = mapServicesProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert currentLocationMemoryCacheProvider != null;
    this.currentLocationMemoryCacheProvider = currentLocationMemoryCacheProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert riderMemoryCacheProvider != null;
    this.riderMemoryCacheProvider = riderMemoryCacheProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
    assert driverServicesProvider != null;
    this.driverServicesProvider = driverServicesProvider;
  }

  @Override
  public void injectMembers(HomeFragmentViewModelImpl instance) {
    // A null instance is rejected up front with a clear message, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members go first, so the BaseViewModel fields are already set when the
    // subclass fields are filled.
    supertypeInjector.injectMembers(instance);
    // get is called afresh on each injection. The provider's binding decides whether this returns
    // a shared instance or a new one.
    instance.applicationContext = applicationContextProvider.get();
    instance.mapServices = mapServicesProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.currentLocationMemoryCache = currentLocationMemoryCacheProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    instance.bluetoothSerialManager = bluetoothSerialManagerProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.riderMemoryCache = riderMemoryCacheProvider.get();
    instance.cacheManager = cacheManagerProvider.get();
    instance.tripManager = tripManagerProvider.get();
    instance.driverServices = driverServicesProvider.get();
  }

  /**
   * Static factory that hands its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<HomeFragmentViewModelImpl> create(
      MembersInjector<BaseViewModel<HomeFragmentViewModel.Listener>> supertypeInjector,
      Provider<Context> applicationContextProvider,
      Provider<MapServices> mapServicesProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<RiderMemoryCache> riderMemoryCacheProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<TripManager> tripManagerProvider,
      Provider<DriverServices> driverServicesProvider) {
    return new HomeFragmentViewModelImpl_MembersInjector(
        supertypeInjector, applicationContextProvider, mapServicesProvider, carMemoryCacheProvider, currentLocationMemoryCacheProvider, currentBookingMemoryCacheProvider, bluetoothSerialManagerProvider, shiftMemoryCacheProvider, riderMemoryCacheProvider, cacheManagerProvider, tripManagerProvider, driverServicesProvider);
  }
}
