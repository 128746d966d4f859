/*
 * Dagger factory that resolves the application Context from its provider on each get call and
 * passes it to CacheModule.provideCacheManager.
 */
package com.veldazo.driver.memories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheModule_ProvideCacheManagerFactory implements Factory<CacheManager> {
  private final CacheModule module;
  private final Provider<Context> applicationContextProvider;

  public CacheModule_ProvideCacheManagerFactory(CacheModule module, Provider<Context> applicationContextProvider) {  
    // These asserts fire only when the JVM runs with assertions enabled; otherwise null arguments
    // are stored as they are.
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CacheManager get() {  
    CacheManager provided = module.provideCacheManager(applicationContextProvider.get());
    // Rejects a null result because the provider method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CacheManager> create(CacheModule module, Provider<Context> applicationContextProvider) {  
    return new CacheModule_ProvideCacheManagerFactory(module, applicationContextProvider);
  }
}
