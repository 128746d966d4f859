/*
 * Fills a BluetoothStateReceiver's tracking-manager and serial-manager fields from providers after
 * first running the injector for its BroadcastReceiver supertype. The serial manager is requested
 * by its interface type, so the receiver gets whatever implementation that provider is bound to.
 */
package com.veldazo.driver.managers.BluetoothManager;

import android.content.BroadcastReceiver;

import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothStateReceiver_MembersInjector
    implements MembersInjector<BluetoothStateReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<BluetoothTrackingManager> bluetoothTrackingManagerProvider;
  private final Provider<BluetoothSerialManager> bluetoothSerialManagerProvider;

  public BluetoothStateReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<BluetoothTrackingManager> bluetoothTrackingManagerProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider) {
    // Checked only when assertions are enabled; otherwise each argument is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bluetoothTrackingManagerProvider != null;
    this.bluetoothTrackingManagerProvider = bluetoothTrackingManagerProvider;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
  }

  @Override
  public void injectMembers(BluetoothStateReceiver instance) {
    // A null receiver is rejected before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, so inherited members are set before the receiver's own
    // fields.
    supertypeInjector.injectMembers(instance);
    instance.bluetoothTrackingManager = bluetoothTrackingManagerProvider.get();
    instance.bluetoothSerialManager = bluetoothSerialManagerProvider.get();
  }

  public static MembersInjector<BluetoothStateReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<BluetoothTrackingManager> bluetoothTrackingManagerProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider) {
    return new BluetoothStateReceiver_MembersInjector(
        supertypeInjector, bluetoothTrackingManagerProvider, bluetoothSerialManagerProvider);
  }
}
