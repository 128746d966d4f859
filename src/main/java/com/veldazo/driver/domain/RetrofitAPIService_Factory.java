/*
 * The factory keeps no instance, so each get() builds a new RetrofitAPIService, and with it a new
 * OkHttp client and Retrofit, from a CustomInterceptor freshly taken from the provider.
 */
package com.veldazo.driver.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitAPIService_Factory implements Factory<RetrofitAPIService> {
  private final Provider<CustomInterceptor> customInterceptorProvider;

  public RetrofitAPIService_Factory(Provider<CustomInterceptor> customInterceptorProvider) {  
    // This check runs only when assertions are enabled.
    assert customInterceptorProvider != null;
    this.customInterceptorProvider = customInterceptorProvider;
  }

  @Override
  public RetrofitAPIService get() {  
    return new RetrofitAPIService(customInterceptorProvider.get());
  }

  public static Factory<RetrofitAPIService> create(Provider<CustomInterceptor> customInterceptorProvider) {  
    return new RetrofitAPIService_Factory(customInterceptorProvider);
  }
}
