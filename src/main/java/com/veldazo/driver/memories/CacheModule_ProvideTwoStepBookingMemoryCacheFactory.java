/*
 * Supplies TwoStepBookingMemoryCache by delegating every get() to
 * CacheModule.provideTwoStepBookingMemoryCache and refusing to return null.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new TwoStepBookingMemoryCache loaded from storage.
 */
public final class CacheModule_ProvideTwoStepBookingMemoryCacheFactory implements Factory<TwoStepBookingMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideTwoStepBookingMemoryCacheFactory(CacheModule module) {  
    // The assert only checks when assertions are enabled; otherwise a null module stays stored
    // until get() calls through it and throws.
    assert module != null;
    this.module = module;
  }

  @Override
  public TwoStepBookingMemoryCache get() {  
    TwoStepBookingMemoryCache provided = module.provideTwoStepBookingMemoryCache();
    // Turns a null from the module into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TwoStepBookingMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideTwoStepBookingMemoryCacheFactory(module);
  }
}
