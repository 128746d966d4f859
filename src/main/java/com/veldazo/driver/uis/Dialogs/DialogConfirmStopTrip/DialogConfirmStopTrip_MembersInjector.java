/*
 * Dagger member injector for the stop-trip dialog. It holds one provider per injected field and
 * runs the injector for the Dialog supertype first. It then assigns a fresh value from each
 * provider to the booking and location cache fields.
 */
package com.veldazo.driver.uis.Dialogs.DialogConfirmStopTrip;

import android.app.Dialog;

import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogConfirmStopTrip_MembersInjector implements MembersInjector<DialogConfirmStopTrip> {
  private final MembersInjector<Dialog> supertypeInjector;
  private final Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider;
  private final Provider<CurrentLocationMemoryCache> currentLocationSessionManagerProvider;

  public DialogConfirmStopTrip_MembersInjector(MembersInjector<Dialog> supertypeInjector, Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider, Provider<CurrentLocationMemoryCache> currentLocationSessionManagerProvider) {  
    // These null checks only run when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert currentBookingSessionManagerProvider != null;
    this.currentBookingSessionManagerProvider = currentBookingSessionManagerProvider;
    assert currentLocationSessionManagerProvider != null;
    this.currentLocationSessionManagerProvider = currentLocationSessionManagerProvider;
  }

  @Override
  public void injectMembers(DialogConfirmStopTrip instance) {  
    // A null dialog is rejected with an explicit exception before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers anew, so whether two dialogs share a cache depends on how the
    // providers are scoped.
    instance.currentBookingSessionManager = currentBookingSessionManagerProvider.get();
    instance.currentLocationSessionManager = currentLocationSessionManagerProvider.get();
  }

  /**
   * Static factory that just forwards its arguments to the constructor.
   */
  public static MembersInjector<DialogConfirmStopTrip> create(MembersInjector<Dialog> supertypeInjector, Provider<CurrentBookingMemoryCache> currentBookingSessionManagerProvider, Provider<CurrentLocationMemoryCache> currentLocationSessionManagerProvider) {  
      return new DialogConfirmStopTrip_MembersInjector(supertypeInjector, currentBookingSessionManagerProvider, currentLocationSessionManagerProvider);
  }
}
