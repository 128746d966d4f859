/*
 * Sets the Wi-Fi manager's three injected fields (context, event bus and network tracking
 * manager), each from its own provider. The constructor asserts that every provider is non-null,
 * and injectMembers rejects a null instance before touching any field.
 */
package com.veldazo.driver.managers.NetworkManager.WifiSignalManager;

import android.content.Context;

import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiSignalManagerImpl_MembersInjector
    implements MembersInjector<WifiSignalManagerImpl> {
  private final Provider<Context> applicationContextProvider;
  private final Provider<NetworkStatusEventBus> networkStatusEventBusProvider;
  private final Provider<NetworkTrackingManager> networkTrackingManagerProvider;

  public WifiSignalManagerImpl_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<NetworkStatusEventBus> networkStatusEventBusProvider,
      Provider<NetworkTrackingManager> networkTrackingManagerProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider gets through and
    // fails on the first injection.
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;  
    assert networkStatusEventBusProvider != null;
    this.networkStatusEventBusProvider = networkStatusEventBusProvider;  
    assert networkTrackingManagerProvider != null;
    this.networkTrackingManagerProvider = networkTrackingManagerProvider;
  }

  @Override
  public void injectMembers(WifiSignalManagerImpl instance) {  
    // The check comes first, so no provider is asked for a value when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is read through its own get call, so every injection asks all three providers
    // again; the order of the assignments does not matter.
    instance.applicationContext = applicationContextProvider.get();
    instance.networkStatusEventBus = networkStatusEventBusProvider.get();
    instance.networkTrackingManager = networkTrackingManagerProvider.get();
  }

  public static MembersInjector<WifiSignalManagerImpl> create(
      Provider<Context> applicationContextProvider,
      Provider<NetworkStatusEventBus> networkStatusEventBusProvider,
      Provider<NetworkTrackingManager> networkTrackingManagerProvider) {  
      // Passes the providers through in the same order the constructor expects.
      return new WifiSignalManagerImpl_MembersInjector(applicationContextProvider, networkStatusEventBusProvider, networkTrackingManagerProvider);
  }
}
