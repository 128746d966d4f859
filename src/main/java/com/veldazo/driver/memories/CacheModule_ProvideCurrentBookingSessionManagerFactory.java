/*
 * Dagger factory that builds a CurrentBookingMemoryCache by passing the Context from its provider
 * to the module method.
 */
package com.veldazo.driver.memories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheModule_ProvideCurrentBookingSessionManagerFactory implements Factory<CurrentBookingMemoryCache> {
  private final CacheModule module;
  private final Provider<Context> applicationContextProvider;

  public CacheModule_ProvideCurrentBookingSessionManagerFactory(CacheModule module, Provider<Context> applicationContextProvider) {  
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CurrentBookingMemoryCache get() {  
    // The factory adds no caching of its own: each get call invokes the module method again.
    CurrentBookingMemoryCache provided = module.provideCurrentBookingSessionManager(applicationContextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wires the module and the Context provider into a new factory.
   */
  public static Factory<CurrentBookingMemoryCache> create(CacheModule module, Provider<Context> applicationContextProvider) {  
    return new CacheModule_ProvideCurrentBookingSessionManagerFactory(module, applicationContextProvider);
  }
}
