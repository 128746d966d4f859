/*
 * Builds a BluetoothSerialManagerImpl with its no-argument constructor, then passes it to the
 * members injector, which fills its fields and calls initializeMember; every get call returns a
 * new instance.
 */
package com.veldazo.driver.managers.BluetoothManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BluetoothSerialManagerImpl_Factory implements Factory<BluetoothSerialManagerImpl> {
  private final MembersInjector<BluetoothSerialManagerImpl> membersInjector;

  public BluetoothSerialManagerImpl_Factory(
      MembersInjector<BluetoothSerialManagerImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BluetoothSerialManagerImpl get() {
    BluetoothSerialManagerImpl instance = new BluetoothSerialManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BluetoothSerialManagerImpl> create(
      MembersInjector<BluetoothSerialManagerImpl> membersInjector) {
    return new BluetoothSerialManagerImpl_Factory(membersInjector);
  }
}
