/*
 * Builds a BluetoothTrackingManagerImpl and injects its user cache field through the members
 * injector before returning it. Each get call creates a new instance.
 */
package com.veldazo.driver.managers.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BluetoothTrackingManagerImpl_Factory
    implements Factory<BluetoothTrackingManagerImpl> {
  private final MembersInjector<BluetoothTrackingManagerImpl> membersInjector;

  public BluetoothTrackingManagerImpl_Factory(
      MembersInjector<BluetoothTrackingManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BluetoothTrackingManagerImpl get() {
    BluetoothTrackingManagerImpl instance = new BluetoothTrackingManagerImpl();
    // Without this the user cache field stays null, and the first driver id lookup in writeStatus
    // would throw.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BluetoothTrackingManagerImpl> create(
      MembersInjector<BluetoothTrackingManagerImpl> membersInjector) {  
      // Only wraps the constructor, which asserts the injector is non-null.
      return new BluetoothTrackingManagerImpl_Factory(membersInjector);
  }
}
