/*
 * Declares the activity-scoped object graph for the home screen. It draws shared dependencies from
 * ApplicationComponent, adds HomeModule's bindings, and exposes one inject method per home view
 * type, so that view's @Inject fields can be filled from this graph. Bindings that HomeModule
 * marks ActivityScope live in this scope, so one component instance gives the same view models to
 * every view it injects.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.configs.ActivityScope;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.Home.AdvancedBookingFragment.AdvancedBookingFragment;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragment;
import com.veldazo.driver.uis.Home.HomeFragment.PickUpPromptView.PickUpRiderPromptView;
import com.veldazo.driver.uis.Home.NavigationLeft.view.NavigationDrawerLeftFragment;
import com.veldazo.driver.uis.Home.ShiftedInView.ShiftedInView;
import com.veldazo.driver.uis.Home.TripCompletedView.TripCompletedView;
import com.veldazo.driver.uis.Home.bidding.BidIncomingBookingView;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        HomeModule.class
    }
)
public interface HomeComponent extends BaseComponent {
  // Dagger chooses the overload by the static type of the argument and injects only the fields
  // known for that type.
  void inject(AdvancedBookingFragment fragment);

  /**
   * Inject into that HomeActivity in order that Dagger can inject into the fields annotated with
   * {@link javax.inject.Inject}.
   *
   * @param homeActivity in which to inject the objects
   */
  void inject(HomeActivity homeActivity);

  void inject(HomeFragment homeFragment);

  void inject(PickUpRiderPromptView promptView);

  void inject(NavigationDrawerLeftFragment navigationDrawerLeftFragment);

  void inject(ShiftedInView shiftedInView);

  void inject(TripCompletedView tripCompletedView);

  void inject(BidIncomingBookingView bidIncomingBookingView);
}
