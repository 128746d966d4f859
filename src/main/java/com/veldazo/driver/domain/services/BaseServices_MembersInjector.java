/*
 * Sets the mAppContext field of a BaseServices instance from a Context provider; subclass
 * injectors such as the booking one call it before they fill their own fields.
 */
package com.veldazo.driver.domain.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseServices_MembersInjector implements MembersInjector<BaseServices> {
  private final Provider<Context> mAppContextProvider;

  public BaseServices_MembersInjector(Provider<Context> mAppContextProvider) {
    assert mAppContextProvider != null;
    this.mAppContextProvider = mAppContextProvider;
  }

  @Override
  public void injectMembers(BaseServices instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether instances share one Context
    // depends on the provider's scope.
    instance.mAppContext = mAppContextProvider.get();
  }

  public static MembersInjector<BaseServices> create(Provider<Context> mAppContextProvider) {
    return new BaseServices_MembersInjector(mAppContextProvider);
  }
}
