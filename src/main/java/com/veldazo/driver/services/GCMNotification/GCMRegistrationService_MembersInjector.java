/*
 * Fills the injected fields of GCMRegistrationService: the IntentService injector runs first, then
 * the context, driver services and token cache are pulled from their providers and written
 * straight into the package-visible fields.
 */
package com.veldazo.driver.services.GCMNotification;

import android.app.IntentService;
import android.content.Context;

import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.memories.GCMTokenMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCMRegistrationService_MembersInjector implements MembersInjector<GCMRegistrationService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<Context> applicationContextProvider;
  private final Provider<DriverServices> driverServicesProvider;
  private final Provider<GCMTokenMemoryCache> gcmTokenMemoryCacheProvider;

  public GCMRegistrationService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<Context> applicationContextProvider, Provider<DriverServices> driverServicesProvider, Provider<GCMTokenMemoryCache> gcmTokenMemoryCacheProvider) {  
    // These asserts catch null providers only when assertions are enabled; otherwise the first
    // get() in injectMembers throws.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert driverServicesProvider != null;
    this.driverServicesProvider = driverServicesProvider;
    assert gcmTokenMemoryCacheProvider != null;
    this.gcmTokenMemoryCacheProvider = gcmTokenMemoryCacheProvider;
  }

  @Override
  public void injectMembers(GCMRegistrationService instance) {  
    // Rejects a null service before anything is injected, so a partly injected service never
    // results from this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own three fields.
    supertypeInjector.injectMembers(instance);
    // Providers are queried on every call, so a service created twice may get new or shared
    // instances depending on how each provider is scoped.
    instance.applicationContext = applicationContextProvider.get();
    instance.driverServices = driverServicesProvider.get();
    instance.gcmTokenMemoryCache = gcmTokenMemoryCacheProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four non-null arguments.
   */
  public static MembersInjector<GCMRegistrationService> create(MembersInjector<IntentService> supertypeInjector, Provider<Context> applicationContextProvider, Provider<DriverServices> driverServicesProvider, Provider<GCMTokenMemoryCache> gcmTokenMemoryCacheProvider) {  
    return new GCMRegistrationService_MembersInjector(supertypeInjector, applicationContextProvider, driverServicesProvider, gcmTokenMemoryCacheProvider);
  }
}
