/*
 * Supplies GrandTripCounterMemoryCache by forwarding each get() to
 * CacheModule.provideGrandTripCounterMemoryCache and refusing a null result.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new GrandTripCounterMemoryCache loaded from storage.
 */
public final class CacheModule_ProvideGrandTripCounterMemoryCacheFactory implements Factory<GrandTripCounterMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideGrandTripCounterMemoryCacheFactory(CacheModule module) {  
    // Without assertions enabled this line checks nothing, and a null module then fails only when
    // get() first calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public GrandTripCounterMemoryCache get() {  
    GrandTripCounterMemoryCache provided = module.provideGrandTripCounterMemoryCache();
    // A null from the module is turned into a NullPointerException so that no caller ever gets a
    // null cache.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GrandTripCounterMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideGrandTripCounterMemoryCacheFactory(module);
  }
}
