/*
 * Produces a MeterDataManagerImpl by calling its empty constructor and then letting the members
 * injector fill the injected fields. Each get() call builds and injects a new instance; create()
 * is the static way to obtain this factory.
 */
package com.veldazo.driver.managers.MeterDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MeterDataManagerImpl_Factory implements Factory<MeterDataManagerImpl> {
  private final MembersInjector<MeterDataManagerImpl> membersInjector;

  public MeterDataManagerImpl_Factory(MembersInjector<MeterDataManagerImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MeterDataManagerImpl get() {
    MeterDataManagerImpl instance = new MeterDataManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MeterDataManagerImpl> create(
      MembersInjector<MeterDataManagerImpl> membersInjector) {
    return new MeterDataManagerImpl_Factory(membersInjector);
  }
}
