/*
 * Fills the injected fields of a BluetoothSerialManagerImpl from ten providers and then calls its
 * initializeMember, so the serial object is created only after the application context and
 * collaborators are present. Each provider is asked once per injectMembers call, in field order;
 * whether it returns a shared or a fresh object depends on how that provider is bound. The static
 * create method only forwards its arguments to the constructor, so both paths build the same
 * injector.
 */
package com.veldazo.driver.managers.BluetoothManager;

import android.content.Context;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManager;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothSerialManagerImpl_MembersInjector
    implements MembersInjector<BluetoothSerialManagerImpl> {
  /**
   * One provider per injected field, named after the field it fills; all are fixed at construction
   * and reused for every injection.
   */
  private final Provider<Context> applicationContextProvider;
  private final Provider<MeterDataManager> meterDataManagerProvider;
  private final Provider<CarMemoryCache> carSessionManagerProvider;
  private final Provider<BluetoothEventBus> bluetoothEventBusProvider;
  private final Provider<BluetoothTrackingManager> bluetoothTrackingManagerProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<DBBookingManager> dbBookingManagerProvider;
  private final Provider<BookingServices> bookingServicesProvider;
  private final Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider;
  private final Provider<GrandTripCounterMemoryCache> grandTripCounterMemoryCacheProvider;

  public BluetoothSerialManagerImpl_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<MeterDataManager> meterDataManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<BluetoothEventBus> bluetoothEventBusProvider,
      Provider<BluetoothTrackingManager> bluetoothTrackingManagerProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider,
      Provider<BookingServices> bookingServicesProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<GrandTripCounterMemoryCache> grandTripCounterMemoryCacheProvider) {
    // These asserts are checked only when the runtime enables assertions; otherwise each provider
    // is stored as given.
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert meterDataManagerProvider != null;
    this.meterDataManagerProvider = meterDataManagerProvider;
    assert carSessionManagerProvider != null;
    this.carSessionManagerProvider = carSessionManagerProvider;
    assert bluetoothEventBusProvider != null;
    this.bluetoothEventBusProvider = bluetoothEventBusProvider;
    assert bluetoothTrackingManagerProvider != null;
    this.bluetoothTrackingManagerProvider = bluetoothTrackingManagerProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
    assert currentLocationMemoryCacheProvider != null;
    this.currentLocationMemoryCacheProvider = currentLocationMemoryCacheProvider;
    assert grandTripCounterMemoryCacheProvider != null;
    this.grandTripCounterMemoryCacheProvider = grandTripCounterMemoryCacheProvider;
  }

  @Override
  public void injectMembers(BluetoothSerialManagerImpl instance) {
    // A null target is rejected before any provider is called, so no provider work is wasted on
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target's fields have no access modifier, so this injector, which sits in the same
    // package, can assign them directly without setters or reflection.
    instance.applicationContext = applicationContextProvider.get();
    instance.meterDataManager = meterDataManagerProvider.get();
    instance.carSessionManager = carSessionManagerProvider.get();
    instance.bluetoothEventBus = bluetoothEventBusProvider.get();
    instance.bluetoothTrackingManager = bluetoothTrackingManagerProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
    instance.bookingServices = bookingServicesProvider.get();
    instance.currentLocationMemoryCache = currentLocationMemoryCacheProvider.get();
    instance.grandTripCounterMemoryCache = grandTripCounterMemoryCacheProvider.get();
    // Must come last: initializeMember reads applicationContext, and the serial object it creates
    // gets the manager as its listener, whose callbacks use the other fields set above.
    instance.initializeMember();
  }

  /**
   * Static entry point that takes the same ten providers in the same order as the constructor.
   */
  public static MembersInjector<BluetoothSerialManagerImpl> create(
      Provider<Context> applicationContextProvider,
      Provider<MeterDataManager> meterDataManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<BluetoothEventBus> bluetoothEventBusProvider,
      Provider<BluetoothTrackingManager> bluetoothTrackingManagerProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider,
      Provider<BookingServices> bookingServicesProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<GrandTripCounterMemoryCache> grandTripCounterMemoryCacheProvider) {
    return new BluetoothSerialManagerImpl_MembersInjector(
        applicationContextProvider,
        meterDataManagerProvider,
        carSessionManagerProvider,
        bluetoothEventBusProvider,
        bluetoothTrackingManagerProvider,
        shiftMemoryCacheProvider,
        dbBookingManagerProvider,
        bookingServicesProvider,
        currentLocationMemoryCacheProvider,
        grandTripCounterMemoryCacheProvider);
  }
}
