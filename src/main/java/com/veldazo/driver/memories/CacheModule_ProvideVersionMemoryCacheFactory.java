/*
 * Supplies VersionMemoryCache by forwarding each get() to CacheModule.provideVersionMemoryCache,
 * refusing a null result.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new VersionMemoryCache loaded from storage.
 */
public final class CacheModule_ProvideVersionMemoryCacheFactory implements Factory<VersionMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideVersionMemoryCacheFactory(CacheModule module) {  
    // The assert checks only with assertions enabled; otherwise a null module is caught only when
    // get() first calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public VersionMemoryCache get() {  
    VersionMemoryCache provided = module.provideVersionMemoryCache();
    // A null provision throws here instead of being handed out.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VersionMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideVersionMemoryCacheFactory(module);
  }
}
