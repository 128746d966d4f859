/*
 * Produces a GSMSignalManagerImpl by running the empty constructor and then the members injector.
 * Each get() returns a new instance that is injected but not yet listening; initialize() must
 * still be called before any telephony callbacks arrive.
 */
package com.veldazo.driver.managers.NetworkManager.GSMSignalManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GSMSignalManagerImpl_Factory implements Factory<GSMSignalManagerImpl> {
  private final MembersInjector<GSMSignalManagerImpl> membersInjector;

  public GSMSignalManagerImpl_Factory(MembersInjector<GSMSignalManagerImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GSMSignalManagerImpl get() {
    GSMSignalManagerImpl instance = new GSMSignalManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GSMSignalManagerImpl> create(
      MembersInjector<GSMSignalManagerImpl> membersInjector) {
    return new GSMSignalManagerImpl_Factory(membersInjector);
  }
}
