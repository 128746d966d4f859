/*
 * Dagger injector that fills DialogCancelRide's three @Inject fields. It first runs the injector
 * for the Dialog supertype, then takes one value from each provider per call. The constructor and
 * create receive the providers from the component, and DialogCancelRide's constructor triggers
 * injection through the application component.
 */
package com.veldazo.driver.uis.Dialogs.DialogCancelRide;

import android.app.Dialog;

import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogCancelRide_MembersInjector implements MembersInjector<DialogCancelRide> {
  private final MembersInjector<Dialog> supertypeInjector;
  private final Provider<TripManager> tripManagerProvider;
  private final Provider<CarMemoryCache> carSessionManagerProvider;
  private final Provider<CurrentBookingMemoryCache> bookingSessionManagerProvider;

  public DialogCancelRide_MembersInjector(
      MembersInjector<Dialog> supertypeInjector,
      Provider<TripManager> tripManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<CurrentBookingMemoryCache> bookingSessionManagerProvider) {
    // The assert checks run only when assertions are enabled, so with them off a null provider is
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
    assert carSessionManagerProvider != null;
    this.carSessionManagerProvider = carSessionManagerProvider;
    assert bookingSessionManagerProvider != null;
    this.bookingSessionManagerProvider = bookingSessionManagerProvider;
  }

  @Override
  public void injectMembers(DialogCancelRide instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether dialogs share an instance depends on the
    // provider's scope.
    instance.tripManager = tripManagerProvider.get();
    instance.carSessionManager = carSessionManagerProvider.get();
    instance.bookingSessionManager = bookingSessionManagerProvider.get();
  }

  /**
   * Static factory with the same arguments and result as the constructor.
   */
  public static MembersInjector<DialogCancelRide> create(
      MembersInjector<Dialog> supertypeInjector, 
      Provider<TripManager> tripManagerProvider,
      Provider<CarMemoryCache> carSessionManagerProvider,
      Provider<CurrentBookingMemoryCache> bookingSessionManagerProvider) {
    return new DialogCancelRide_MembersInjector(supertypeInjector, tripManagerProvider, carSessionManagerProvider, bookingSessionManagerProvider);
  }
}
