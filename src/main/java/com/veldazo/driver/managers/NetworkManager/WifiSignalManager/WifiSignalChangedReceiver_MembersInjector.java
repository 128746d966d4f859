/*
 * Fills the receiver's injected Wi-Fi manager field. injectMembers first applies the
 * BroadcastReceiver supertype injector, then sets the field from its provider.
 */
package com.veldazo.driver.managers.NetworkManager.WifiSignalManager;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiSignalChangedReceiver_MembersInjector
    implements MembersInjector<WifiSignalChangedReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<WifiSignalManager> wifiSignalChangeProvider;

  public WifiSignalChangedReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<WifiSignalManager> wifiSignalChangeProvider) {  
    // These asserts take effect only when assertions are enabled; otherwise a null provider is
    // accepted here and fails later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert wifiSignalChangeProvider != null;
    this.wifiSignalChangeProvider = wifiSignalChangeProvider;
  }

  @Override
  public void injectMembers(WifiSignalChangedReceiver instance) {  
    // A null target fails at once, before either the supertype injector or the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection; whether every call returns the same manager
    // depends on how the provider is scoped.
    instance.wifiSignalChange = wifiSignalChangeProvider.get();
  }

  public static MembersInjector<WifiSignalChangedReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<WifiSignalManager> wifiSignalChangeProvider) {  
      // Only wraps the constructor, so the same null checks apply.
      return new WifiSignalChangedReceiver_MembersInjector(supertypeInjector, wifiSignalChangeProvider);
  }
}
