/*
 * Creates DrawerLeftViewModelImpl for Dagger. Each get() builds a new instance with the
 * no-argument constructor, then runs the stored members injector, so the returned object already
 * has its services and caches set.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DrawerLeftViewModelImpl_Factory implements Factory<DrawerLeftViewModelImpl> {
  private final MembersInjector<DrawerLeftViewModelImpl> membersInjector;

  public DrawerLeftViewModelImpl_Factory(MembersInjector<DrawerLeftViewModelImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DrawerLeftViewModelImpl get() {
    DrawerLeftViewModelImpl instance = new DrawerLeftViewModelImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DrawerLeftViewModelImpl> create(
      MembersInjector<DrawerLeftViewModelImpl> membersInjector) {
    return new DrawerLeftViewModelImpl_Factory(membersInjector);
  }
}
