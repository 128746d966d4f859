/*
 * Supplies ServerTimeMemoryCache by passing get() on to CacheModule.provideServerTimeMemoryCache
 * and rejecting a null return.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * The module hands on ServerTimeMemoryCache.getInstance(), so every get() returns that one instance.
 */
public final class CacheModule_ProvideServerTimeMemoryCacheFactory implements Factory<ServerTimeMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideServerTimeMemoryCacheFactory(CacheModule module) {  
    // The assert works only when assertions are enabled, so otherwise a null module is kept until
    // get() dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public ServerTimeMemoryCache get() {  
    ServerTimeMemoryCache provided = module.provideServerTimeMemoryCache();
    // Checked on every call, although the module returns the same shared instance each time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ServerTimeMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideServerTimeMemoryCacheFactory(module);
  }
}
