/*
 * Builds a NetworkTrackingManagerImpl and injects its user cache field through the members
 * injector before returning it. Each get call creates a new instance.
 */
package com.veldazo.driver.managers.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NetworkTrackingManagerImpl_Factory
    implements Factory<NetworkTrackingManagerImpl> {
  private final MembersInjector<NetworkTrackingManagerImpl> membersInjector;

  public NetworkTrackingManagerImpl_Factory(
      MembersInjector<NetworkTrackingManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NetworkTrackingManagerImpl get() {
    NetworkTrackingManagerImpl instance = new NetworkTrackingManagerImpl();
    // Without this the user cache field stays null, and the first driver id lookup in writeStatus
    // would throw.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NetworkTrackingManagerImpl> create(
      MembersInjector<NetworkTrackingManagerImpl> membersInjector) {  
      // Only wraps the constructor, which asserts the injector is non-null.
      return new NetworkTrackingManagerImpl_Factory(membersInjector);
  }
}
