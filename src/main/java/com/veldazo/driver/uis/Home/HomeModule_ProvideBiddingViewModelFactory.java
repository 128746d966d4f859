/*
 * Supplies BiddingViewModel by calling HomeModule.provideBiddingViewModel with values taken from
 * three providers. The constructor, or create, stores the module and the providers. Each get call
 * pulls a value from every provider, passes them in order, and rejects a null result. No caching
 * happens here, so getting one instance per scope depends on whatever wraps this factory.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;
import com.veldazo.driver.uis.Home.bidding.BiddingViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeModule_ProvideBiddingViewModelFactory implements Factory<BiddingViewModel> {
  private final HomeModule module;
  private final Provider<DrawerLeftViewModel> drawerLeftViewModelProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<BookingServices> bookingServicesProvider;

  public HomeModule_ProvideBiddingViewModelFactory(
      HomeModule module,
      Provider<DrawerLeftViewModel> drawerLeftViewModelProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<BookingServices> bookingServicesProvider) {
    assert module != null;
    this.module = module;
    assert drawerLeftViewModelProvider != null;
    this.drawerLeftViewModelProvider = drawerLeftViewModelProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert bookingServicesProvider != null;
    this.bookingServicesProvider = bookingServicesProvider;
  }

  @Override
  public BiddingViewModel get() {
    // Arguments are fetched left to right: the drawer view model, then the shift cache, then
    // booking services. Every get call asks all three providers again.
    BiddingViewModel provided = module.provideBiddingViewModel(drawerLeftViewModelProvider.get(), shiftMemoryCacheProvider.get(), bookingServicesProvider.get());
    // The @Provides method is not marked @Nullable, so callers expect a value. Failing here names
    // the cause instead of letting a null spread further.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BiddingViewModel> create(
      HomeModule module,
      Provider<DrawerLeftViewModel> drawerLeftViewModelProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<BookingServices> bookingServicesProvider) {
    return new HomeModule_ProvideBiddingViewModelFactory(module, drawerLeftViewModelProvider, shiftMemoryCacheProvider, bookingServicesProvider);
  }
}
