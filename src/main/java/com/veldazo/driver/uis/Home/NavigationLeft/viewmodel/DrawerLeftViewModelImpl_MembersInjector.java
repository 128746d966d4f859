/*
 * Sets the injected fields of a DrawerLeftViewModelImpl. It holds one provider per field and an
 * injector for the BaseViewModel supertype. injectMembers runs the supertype injector first, then
 * pulls the driver services, the car, user, shift and location caches, and the booking database
 * manager from their providers. DrawerLeftViewModelImpl_Factory calls it right after construction,
 * and create only forwards to the constructor.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.viewmodel;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerLeftViewModelImpl_MembersInjector
        implements MembersInjector<DrawerLeftViewModelImpl> {
  /**
   * Injects whatever BaseViewModel declares, typed with the Listener parameter this view model
   * uses.
   */
  private final MembersInjector<BaseViewModel<DrawerLeftViewModel.Listener>> supertypeInjector;
  private final Provider<DriverServices> driverServicesProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;

  private final Provider<UserMemoryCache> userMemoryCacheProvider;

  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  private final Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider;

  private final Provider<DBBookingManager> dbBookingManagerProvider;

  public DrawerLeftViewModelImpl_MembersInjector(
      MembersInjector<BaseViewModel<DrawerLeftViewModel.Listener>> supertypeInjector,
      Provider<DriverServices> driverServicesProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider) {
    // The asserts reject null only when assertions are enabled; the providers are stored as given
    // and used on every injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert driverServicesProvider != null;
    this.driverServicesProvider = driverServicesProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert currentLocationMemoryCacheProvider != null;
    this.currentLocationMemoryCacheProvider = currentLocationMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
  }

  @Override
  public void injectMembers(DrawerLeftViewModelImpl instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then the six DrawerLeftViewModelImpl fields in the order
    // of the constructor arguments.
    supertypeInjector.injectMembers(instance);
    // A fresh get() on each injection means each view model receives whatever instance the binding
    // supplies, shared or new. The fields are written directly, so they must stay visible to this
    // package and must not be final.
    instance.driverServices = driverServicesProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.currentLocationMemoryCache = currentLocationMemoryCacheProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
  }

  /**
   * Equivalent to calling the constructor, and returns a new injector on each call.
   */
  public static MembersInjector<DrawerLeftViewModelImpl> create(
      MembersInjector<BaseViewModel<DrawerLeftViewModel.Listener>> supertypeInjector,
      Provider<DriverServices> driverServicesProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<CurrentLocationMemoryCache> currentLocationMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider) {
    return new DrawerLeftViewModelImpl_MembersInjector(
        supertypeInjector,
        driverServicesProvider,
        carMemoryCacheProvider,
        userMemoryCacheProvider,
        shiftMemoryCacheProvider,
        currentLocationMemoryCacheProvider,
        dbBookingManagerProvider);
  }
}
