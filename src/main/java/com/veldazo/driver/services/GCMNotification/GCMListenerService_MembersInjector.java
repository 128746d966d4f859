/*
 * Fills the injected fields of GCMListenerService: the superclass injector runs first, then the
 * context and rider-booking manager are pulled from their providers and assigned directly, which
 * requires those fields to stay non-private and in this package.
 */
package com.veldazo.driver.services.GCMNotification;

import android.content.Context;

import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManager;
import com.google.android.gms.gcm.GcmListenerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCMListenerService_MembersInjector implements MembersInjector<GCMListenerService> {
  private final MembersInjector<GcmListenerService> supertypeInjector;
  private final Provider<Context> applicationContextProvider;
  private final Provider<RiderBookingManager> riderBookingManagerProvider;

  public GCMListenerService_MembersInjector(MembersInjector<GcmListenerService> supertypeInjector, Provider<Context> applicationContextProvider, Provider<RiderBookingManager> riderBookingManagerProvider) {  
    // These asserts catch null arguments only when assertions are enabled; otherwise a null
    // provider fails only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert riderBookingManagerProvider != null;
    this.riderBookingManagerProvider = riderBookingManagerProvider;
  }

  @Override
  public void injectMembers(GCMListenerService instance) {  
    // A null service fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider is asked on every injection, so whether two services share an instance depends
    // on how the provider is scoped.
    instance.applicationContext = applicationContextProvider.get();
    instance.riderBookingManager = riderBookingManagerProvider.get();
  }

  public static MembersInjector<GCMListenerService> create(MembersInjector<GcmListenerService> supertypeInjector, Provider<Context> applicationContextProvider, Provider<RiderBookingManager> riderBookingManagerProvider) {  
    return new GCMListenerService_MembersInjector(supertypeInjector, applicationContextProvider, riderBookingManagerProvider);
  }
}
