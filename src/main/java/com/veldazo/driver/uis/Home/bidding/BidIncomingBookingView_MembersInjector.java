/*
 * Dagger members injector that fills the bidding view's two @Inject fields after first running the
 * FrameLayout supertype injector. create builds an instance from the three collaborators. Each
 * injectMembers call asks both providers for a value, so the providers' scope decides whether
 * views share a view model.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.widget.FrameLayout;

import com.veldazo.driver.memories.GamificationMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BidIncomingBookingView_MembersInjector
    implements MembersInjector<BidIncomingBookingView> {
  private final MembersInjector<FrameLayout> supertypeInjector;
  private final Provider<BiddingViewModel> biddingViewModelProvider;
  private final Provider<GamificationMemoryCache> gamificationMemoryCacheProvider;

  public BidIncomingBookingView_MembersInjector(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<BiddingViewModel> biddingViewModelProvider,
      Provider<GamificationMemoryCache> gamificationMemoryCacheProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert biddingViewModelProvider != null;
    this.biddingViewModelProvider = biddingViewModelProvider;
    assert gamificationMemoryCacheProvider != null;
    this.gamificationMemoryCacheProvider = gamificationMemoryCacheProvider;
  }

  @Override
  public void injectMembers(BidIncomingBookingView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs before this class's two fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.biddingViewModel = biddingViewModelProvider.get();
    instance.gamificationMemoryCache = gamificationMemoryCacheProvider.get();
  }

  public static MembersInjector<BidIncomingBookingView> create(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<BiddingViewModel> biddingViewModelProvider,
      Provider<GamificationMemoryCache> gamificationMemoryCacheProvider) {
    return new BidIncomingBookingView_MembersInjector(
        supertypeInjector, biddingViewModelProvider, gamificationMemoryCacheProvider);
  }
}
