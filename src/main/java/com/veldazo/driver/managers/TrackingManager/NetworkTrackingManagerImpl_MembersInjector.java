/*
 * Sets the network tracker's user cache field from its provider, and rejects a null target
 * instance with NullPointerException.
 */
package com.veldazo.driver.managers.TrackingManager;

import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkTrackingManagerImpl_MembersInjector
    implements MembersInjector<NetworkTrackingManagerImpl> {
  private final Provider<UserMemoryCache> userMemoryCacheProvider;

  public NetworkTrackingManagerImpl_MembersInjector(
      Provider<UserMemoryCache> userMemoryCacheProvider) {  
    // Checked only when assertions are enabled.
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
  }

  @Override
  public void injectMembers(NetworkTrackingManagerImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection; whether it returns a shared cache depends on
    // its scoping.
    instance.userMemoryCache = userMemoryCacheProvider.get();
  }

  public static MembersInjector<NetworkTrackingManagerImpl> create(
      Provider<UserMemoryCache> userMemoryCacheProvider) {  
      return new NetworkTrackingManagerImpl_MembersInjector(userMemoryCacheProvider);
  }
}
