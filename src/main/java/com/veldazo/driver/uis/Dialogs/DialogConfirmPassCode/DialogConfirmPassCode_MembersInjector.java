/*
 * Dagger injector for DialogConfirmPassCode's two @Inject fields. It runs the Dialog supertype's
 * injector first, then assigns one value from each provider per call.
 */
package com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode;

import android.app.Dialog;

import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogConfirmPassCode_MembersInjector implements MembersInjector<DialogConfirmPassCode> {
  private final MembersInjector<Dialog> supertypeInjector;
  private final Provider<TripManager> tripManagerProvider;
  private final Provider<CurrentBookingMemoryCache> bookingSessionManagerProvider;

  public DialogConfirmPassCode_MembersInjector(
      MembersInjector<Dialog> supertypeInjector,
      Provider<TripManager> tripManagerProvider,
      Provider<CurrentBookingMemoryCache> bookingSessionManagerProvider) {
    // These asserts take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
    assert bookingSessionManagerProvider != null;
    this.bookingSessionManagerProvider = bookingSessionManagerProvider;
  }

  @Override
  public void injectMembers(DialogConfirmPassCode instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A provider is queried on each injection; sharing between dialogs depends on its scope.
    instance.tripManager = tripManagerProvider.get();
    instance.bookingSessionManager = bookingSessionManagerProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<DialogConfirmPassCode> create(
      MembersInjector<Dialog> supertypeInjector, 
      Provider<TripManager> tripManagerProvider,
      Provider<CurrentBookingMemoryCache> bookingSessionManagerProvider) {
    return new DialogConfirmPassCode_MembersInjector(supertypeInjector, tripManagerProvider, bookingSessionManagerProvider);
  }
}
