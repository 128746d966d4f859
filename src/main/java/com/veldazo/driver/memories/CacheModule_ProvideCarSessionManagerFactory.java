/*
 * Supplies CarMemoryCache to the injector by passing each get() on to
 * CacheModule.provideCarSessionManager and refusing a null result.
 */
package com.veldazo.driver.memories;

import dagger.internal.Factory;

/**
 * Each get() calls the module again, which builds a new CarMemoryCache loaded from storage.
 */
public final class CacheModule_ProvideCarSessionManagerFactory implements Factory<CarMemoryCache> {
  private final CacheModule module;

  public CacheModule_ProvideCarSessionManagerFactory(CacheModule module) {  
    // The assert checks only when assertions are enabled; otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CarMemoryCache get() {  
    CarMemoryCache provided = module.provideCarSessionManager();
    // A null from the module becomes an immediate NullPointerException instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CarMemoryCache> create(CacheModule module) {  
    return new CacheModule_ProvideCarSessionManagerFactory(module);
  }
}
