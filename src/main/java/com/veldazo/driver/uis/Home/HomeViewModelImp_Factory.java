/*
 * Supplies HomeViewModelImp instances. Each get() call constructs a new view model and runs the
 * members injector on it, so its injected fields are filled before it is returned.
 */
package com.veldazo.driver.uis.Home;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomeViewModelImp_Factory implements Factory<HomeViewModelImp> {
  private final MembersInjector<HomeViewModelImp> membersInjector;

  public HomeViewModelImp_Factory(MembersInjector<HomeViewModelImp> membersInjector) {  
    // The assert runs only with assertions enabled; otherwise a null injector is stored and fails
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeViewModelImp get() {  
    HomeViewModelImp instance = new HomeViewModelImp();
    membersInjector.injectMembers(instance);
    return instance;  }

  public static Factory<HomeViewModelImp> create(MembersInjector<HomeViewModelImp> membersInjector) {  
    return new HomeViewModelImp_Factory(membersInjector);  }
}
