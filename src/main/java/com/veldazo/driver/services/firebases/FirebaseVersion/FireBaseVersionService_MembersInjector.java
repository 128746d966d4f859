/*
 * Injects a FireBaseVersionService: first the members declared for the IntentService supertype,
 * then the version cache field from its provider.
 */
package com.veldazo.driver.services.firebases.FirebaseVersion;

import android.app.IntentService;

import com.veldazo.driver.memories.VersionMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseVersionService_MembersInjector implements MembersInjector<FireBaseVersionService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<VersionMemoryCache> versionMemoryCacheProvider;

  public FireBaseVersionService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<VersionMemoryCache> versionMemoryCacheProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert versionMemoryCacheProvider != null;
    this.versionMemoryCacheProvider = versionMemoryCacheProvider;
  }

  @Override
  public void injectMembers(FireBaseVersionService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass's own field, so the subclass step runs on
    // a fully injected base.
    supertypeInjector.injectMembers(instance);
    // The provider is asked for a cache each time a service instance is injected.
    instance.versionMemoryCache = versionMemoryCacheProvider.get();
  }

  public static MembersInjector<FireBaseVersionService> create(MembersInjector<IntentService> supertypeInjector, Provider<VersionMemoryCache> versionMemoryCacheProvider) {  
    return new FireBaseVersionService_MembersInjector(supertypeInjector, versionMemoryCacheProvider);
  }
}
