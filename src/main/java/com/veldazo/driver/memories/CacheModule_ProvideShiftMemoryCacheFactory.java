/*
 * Supplies ShiftMemoryCache by forwarding each get() to CacheModule.provideShiftMemoryCache, with
 * a null check on the result.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new ShiftMemoryCache loaded from storage.
 */
public final class CacheModule_ProvideShiftMemoryCacheFactory implements Factory<ShiftMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideShiftMemoryCacheFactory(CacheModule module) {  
    // With assertions disabled this checks nothing; a null module then throws on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ShiftMemoryCache get() {  
    ShiftMemoryCache provided = module.provideShiftMemoryCache();
    // A null provision fails here instead of being returned to a caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShiftMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideShiftMemoryCacheFactory(module);
  }
}
