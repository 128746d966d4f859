/*
 * Supplies GamificationMemoryCache by delegating get() to
 * CacheModule.provideGemificationMemoryCache, with a null check on what comes back.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * The module hands on GamificationMemoryCache.getInstance(), so every get() returns that one instance.
 */
public final class CacheModule_ProvideGemificationMemoryCacheFactory implements Factory<GamificationMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideGemificationMemoryCacheFactory(CacheModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public GamificationMemoryCache get() {  
    GamificationMemoryCache provided = module.provideGemificationMemoryCache();
    // The null check runs on every get(), even though the module returns one shared instance each
    // time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GamificationMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideGemificationMemoryCacheFactory(module);
  }
}
