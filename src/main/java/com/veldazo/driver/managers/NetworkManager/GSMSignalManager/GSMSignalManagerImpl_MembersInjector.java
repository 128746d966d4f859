/*
 * Fills the three @Inject fields of GSMSignalManagerImpl from providers, after first passing the
 * instance to an injector for its PhoneStateListener supertype. The providers, not their values,
 * are kept, so each injectMembers call asks them again.
 */
package com.veldazo.driver.managers.NetworkManager.GSMSignalManager;

import android.content.Context;
import android.telephony.PhoneStateListener;

import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GSMSignalManagerImpl_MembersInjector
    implements MembersInjector<GSMSignalManagerImpl> {
  /**
   * Injector for the PhoneStateListener part of the instance.
   */
  private final MembersInjector<PhoneStateListener> supertypeInjector;
  private final Provider<Context> applicationContextProvider;
  private final Provider<NetworkStatusEventBus> networkStatusEventBusProvider;
  private final Provider<NetworkTrackingManager> networkTrackingManagerProvider;

  public GSMSignalManagerImpl_MembersInjector(
      MembersInjector<PhoneStateListener> supertypeInjector,
      Provider<Context> applicationContextProvider,
      Provider<NetworkStatusEventBus> networkStatusEventBusProvider,
      Provider<NetworkTrackingManager> networkTrackingManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert networkStatusEventBusProvider != null;
    this.networkStatusEventBusProvider = networkStatusEventBusProvider;
    assert networkTrackingManagerProvider != null;
    this.networkTrackingManagerProvider = networkTrackingManagerProvider;
  }

  @Override
  public void injectMembers(GSMSignalManagerImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass's own fields.
    supertypeInjector.injectMembers(instance);
    // Must be set before initialize() is called, because initialize() uses it to look up the
    // telephony service.
    instance.applicationContext = applicationContextProvider.get();
    instance.networkStatusEventBus = networkStatusEventBusProvider.get();
    instance.networkTrackingManager = networkTrackingManagerProvider.get();
  }

  /**
   * Static wrapper around the constructor, with the same four arguments in the same order.
   */
  public static MembersInjector<GSMSignalManagerImpl> create(
      MembersInjector<PhoneStateListener> supertypeInjector,
      Provider<Context> applicationContextProvider,
      Provider<NetworkStatusEventBus> networkStatusEventBusProvider,
      Provider<NetworkTrackingManager> networkTrackingManagerProvider) {
    return new GSMSignalManagerImpl_MembersInjector(
        supertypeInjector,
        applicationContextProvider,
        networkStatusEventBusProvider,
        networkTrackingManagerProvider);
  }
}
