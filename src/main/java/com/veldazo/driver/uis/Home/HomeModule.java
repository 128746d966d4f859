/*
 * Binds the home screen's interfaces to their implementations for the activity-scoped component.
 * Four methods return the implementation they receive, so the component must be able to supply
 * HomeRouterImpl, HomeViewModelImp, DrawerLeftViewModelImpl and HomeFragmentViewModelImpl itself.
 * The bidding view model is built here by hand from three dependencies. @ActivityScope on each
 * method means one instance per component.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.configs.ActivityScope;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModel;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModelImpl;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouterImpl;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModelImpl;
import com.veldazo.driver.uis.Home.bidding.BiddingViewModel;
import com.veldazo.driver.uis.Home.bidding.BiddingViewModelImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
  @ActivityScope
  @Provides
  HomeRouter provideHomeRouter(HomeRouterImpl router) {
    return router;
  }

  @ActivityScope
  @Provides
  HomeViewModel provideHomeViewModel(HomeViewModelImp viewModel) {
    return viewModel;
  }

  @ActivityScope
  @Provides
  DrawerLeftViewModel provideDrawerLeftViewModel(DrawerLeftViewModelImpl viewModel) {
    return viewModel;
  }

  @ActivityScope
  @Provides
  HomeFragmentViewModel provideHomeFragmentViewModel(HomeFragmentViewModelImpl viewModel) {
    return viewModel;
  }

  @ActivityScope
  @Provides
  BiddingViewModel provideBiddingViewModel(
      DrawerLeftViewModel drawerLeftViewModel,
      ShiftMemoryCache shiftMemoryCache,
      BookingServices bookingServices) {
    // The DrawerLeftViewModel argument resolves through provideDrawerLeftViewModel, so within one
    // component the bidding model and the drawer share the same drawer view model instance.
    return new BiddingViewModelImpl(drawerLeftViewModel, shiftMemoryCache, bookingServices);
  }
}
