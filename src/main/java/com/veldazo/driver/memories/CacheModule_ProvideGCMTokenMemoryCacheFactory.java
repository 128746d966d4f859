/*
 * Supplies GCMTokenMemoryCache by sending each get() to CacheModule.provideGCMTokenMemoryCache and
 * rejecting a null return.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new GCMTokenMemoryCache loaded from storage.
 */
public final class CacheModule_ProvideGCMTokenMemoryCacheFactory implements Factory<GCMTokenMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideGCMTokenMemoryCacheFactory(CacheModule module) {  
    // The assert has effect only when assertions are enabled; otherwise a null module goes
    // unnoticed until get() calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public GCMTokenMemoryCache get() {  
    GCMTokenMemoryCache provided = module.provideGCMTokenMemoryCache();
    // A null provision fails here with NullPointerException rather than being handed out.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GCMTokenMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideGCMTokenMemoryCacheFactory(module);
  }
}
