/*
 * Builds a new HomeFragmentViewModelImpl on every get call. The no-argument constructor runs
 * first, then the MembersInjector fills its @Inject fields, so the view model is ready only after
 * get returns. The null check runs only when Java assertions are enabled.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomeFragmentViewModelImpl_Factory implements Factory<HomeFragmentViewModelImpl> {
  private final MembersInjector<HomeFragmentViewModelImpl> membersInjector;

  public HomeFragmentViewModelImpl_Factory(MembersInjector<HomeFragmentViewModelImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeFragmentViewModelImpl get() {  
    HomeFragmentViewModelImpl instance = new HomeFragmentViewModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeFragmentViewModelImpl> create(MembersInjector<HomeFragmentViewModelImpl> membersInjector) {  
    return new HomeFragmentViewModelImpl_Factory(membersInjector);
  }
}
