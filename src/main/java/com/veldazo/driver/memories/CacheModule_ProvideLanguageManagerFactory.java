/*
 * Dagger factory that builds a LanguageMemoryCache from the module, using the Context supplied by
 * its provider.
 */
package com.veldazo.driver.memories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheModule_ProvideLanguageManagerFactory implements Factory<LanguageMemoryCache> {
  private final CacheModule module;
  private final Provider<Context> applicationContextProvider;

  public CacheModule_ProvideLanguageManagerFactory(CacheModule module, Provider<Context> applicationContextProvider) {  
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LanguageMemoryCache get() {  
    // The Context is fetched from the provider at each call, not once at construction.
    LanguageMemoryCache provided = module.provideLanguageManager(applicationContextProvider.get());
    if (provided == null) {
      // A null from provideLanguageManager is turned into an immediate exception instead of being
      // injected.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LanguageMemoryCache> create(CacheModule module, Provider<Context> applicationContextProvider) {  
    return new CacheModule_ProvideLanguageManagerFactory(module, applicationContextProvider);
  }
}
