/*
 * Supplies UserMemoryCache by passing each get() on to CacheModule.provideUserMemoryCache and
 * rejecting a null return.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * The module hands on UserMemoryCache.getInstance(), so every get() returns that one instance.
 */
public final class CacheModule_ProvideUserMemoryCacheFactory implements Factory<UserMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideUserMemoryCacheFactory(CacheModule module) {  
    // The assert applies only when assertions are enabled; otherwise a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UserMemoryCache get() {  
    UserMemoryCache provided = module.provideUserMemoryCache();
    // Checked on every get(), although the module returns one shared instance.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideUserMemoryCacheFactory(module);
  }
}
