/*
 * Supplies RiderMemoryCache by delegating every get() to CacheModule.provideRiderSessionManager
 * and rejecting a null value.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new RiderMemoryCache.
 */
public final class CacheModule_ProvideRiderSessionManagerFactory implements Factory<RiderMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideRiderSessionManagerFactory(CacheModule module) {  
    // The assert takes effect only with assertions enabled; otherwise a null module fails on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RiderMemoryCache get() {  
    RiderMemoryCache provided = module.provideRiderSessionManager();
    // Fails at once with NullPointerException instead of passing a null on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RiderMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideRiderSessionManagerFactory(module);
  }
}
