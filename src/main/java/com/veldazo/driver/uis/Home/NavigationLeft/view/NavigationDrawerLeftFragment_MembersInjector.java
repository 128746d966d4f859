/*
 * Fills the injectable fields of a NavigationDrawerLeftFragment using Dagger. The constructor
 * keeps one provider per field plus an injector for the DriverFireBaseFragment supertype.
 * injectMembers first runs that supertype injector, then assigns the router, the drawer view model
 * and three memory caches from their providers. The static create method is the entry point and
 * only forwards to the constructor.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseFragment;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerLeftFragment_MembersInjector
        implements MembersInjector<NavigationDrawerLeftFragment> {
  /**
   * Runs first in injectMembers, so the fields DriverFireBaseFragment declares are set before this
   * subclass's own fields.
   */
  private final MembersInjector<DriverFireBaseFragment> supertypeInjector;
  private final Provider<HomeRouter> homeRouterProvider;
  private final Provider<DrawerLeftViewModel> drawerLeftViewModelProvider;

  private final Provider<LanguageMemoryCache> languageMemoryCacheProvider;

  private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;

  private final Provider<GamificationMemoryCache> gamificationMemoryCacheProvider;

  public NavigationDrawerLeftFragment_MembersInjector(
      MembersInjector<DriverFireBaseFragment> supertypeInjector,
      Provider<HomeRouter> homeRouterProvider,
      Provider<DrawerLeftViewModel> drawerLeftViewModelProvider,
      Provider<LanguageMemoryCache> languageMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<GamificationMemoryCache> gamificationMemoryCacheProvider) {
    // Each assert rejects a null argument only when the JVM runs with assertions enabled;
    // otherwise the value is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeRouterProvider != null;
    this.homeRouterProvider = homeRouterProvider;
    assert drawerLeftViewModelProvider != null;
    this.drawerLeftViewModelProvider = drawerLeftViewModelProvider;
    assert languageMemoryCacheProvider != null;
    this.languageMemoryCacheProvider = languageMemoryCacheProvider;
    assert currentBookingMemoryCacheProvider != null;
    this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    assert gamificationMemoryCacheProvider != null;
    this.gamificationMemoryCacheProvider = gamificationMemoryCacheProvider;
  }

  @Override
  public void injectMembers(NavigationDrawerLeftFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls every provider again, so whether two fragments share a router, view
    // model or cache depends on how that provider is bound, not on this class. The fields are
    // written directly, so they must stay visible to this package and must not be final.
    instance.homeRouter = homeRouterProvider.get();
    instance.drawerLeftViewModel = drawerLeftViewModelProvider.get();
    instance.languageMemoryCache = languageMemoryCacheProvider.get();
    instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    instance.gamificationMemoryCache = gamificationMemoryCacheProvider.get();
  }

  /**
   * Equivalent to calling the constructor, and returns a new injector on every call.
   */
  public static MembersInjector<NavigationDrawerLeftFragment> create(
      MembersInjector<DriverFireBaseFragment> supertypeInjector,
      Provider<HomeRouter> homeRouterProvider,
      Provider<DrawerLeftViewModel> drawerLeftViewModelProvider,
      Provider<LanguageMemoryCache> languageMemoryCacheProvider,
      Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
      Provider<GamificationMemoryCache> gamificationMemoryCacheProvider) {
    return new NavigationDrawerLeftFragment_MembersInjector(
        supertypeInjector,
        homeRouterProvider,
        drawerLeftViewModelProvider,
        languageMemoryCacheProvider,
        currentBookingMemoryCacheProvider,
        gamificationMemoryCacheProvider);
  }
}
