/*
 * Dagger factory for CustomInterceptor. Each get() pulls the application Context and the
 * UserMemoryCache from their two providers, in that order, and passes them to
 * DomainModule.provideCustomInterceptor. It keeps no instance, so every call builds a new
 * interceptor.
 */
package com.veldazo.driver.domain;

import android.content.Context;

import com.veldazo.driver.memories.UserMemoryCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideCustomInterceptorFactory implements Factory<CustomInterceptor> {
  private final DomainModule module;
  private final Provider<Context> applicationContextProvider;

  private final Provider<UserMemoryCache> userMemoryCacheProvider;

  public DomainModule_ProvideCustomInterceptorFactory(
      DomainModule module,
      Provider<Context> applicationContextProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider
  ) {
    // All three asserts run only with assertions enabled, so nulls otherwise pass and fail later
    // on get().
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
  }

  @Override
  public CustomInterceptor get() {
    // The argument order must match the module method's parameters: context first, then user
    // cache.
    CustomInterceptor provided =
        module.provideCustomInterceptor(
            applicationContextProvider.get(),
            userMemoryCacheProvider.get()
        );
    // A null from the module method becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor, taking the same three arguments.
   */
  public static Factory<CustomInterceptor> create(
      DomainModule module,
      Provider<Context> applicationContextProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider
  ) {
    return new DomainModule_ProvideCustomInterceptorFactory(module, applicationContextProvider,
        userMemoryCacheProvider);
  }
}
