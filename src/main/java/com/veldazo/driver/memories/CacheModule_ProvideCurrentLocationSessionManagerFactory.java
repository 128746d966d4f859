/*
 * Supplies CurrentLocationMemoryCache by forwarding every get() to
 * CacheModule.provideCurrentLocationSessionManager and checking the result for null before it is
 * returned.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new CurrentLocationMemoryCache.
 */
public final class CacheModule_ProvideCurrentLocationSessionManagerFactory implements Factory<CurrentLocationMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideCurrentLocationSessionManagerFactory(CacheModule module) {  
    // This assert runs only with assertions enabled, so without them a null module surfaces later
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CurrentLocationMemoryCache get() {  
    CurrentLocationMemoryCache provided = module.provideCurrentLocationSessionManager();
    // Refuses a null value so no caller receives a missing cache.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CurrentLocationMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideCurrentLocationSessionManagerFactory(module);
  }
}
