/*
 * Builds a WifiSignalManagerImpl with its no-argument constructor, then fills its injected fields
 * through the members injector before returning it. Each get call creates a new instance.
 */
package com.veldazo.driver.managers.NetworkManager.WifiSignalManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WifiSignalManagerImpl_Factory implements Factory<WifiSignalManagerImpl> {
  private final MembersInjector<WifiSignalManagerImpl> membersInjector;

  public WifiSignalManagerImpl_Factory(MembersInjector<WifiSignalManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WifiSignalManagerImpl get() {
    WifiSignalManagerImpl instance = new WifiSignalManagerImpl();
    // The context, bus and tracking fields stay null until this runs; checkingInternetConnection
    // would throw on an instance that was never injected.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WifiSignalManagerImpl> create(MembersInjector<WifiSignalManagerImpl> membersInjector) {  
      // Only wraps the constructor, which asserts the injector is non-null.
      return new WifiSignalManagerImpl_Factory(membersInjector);
  }
}
