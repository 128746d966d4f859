/*
 * Supplies RiderBookingManager values: each get() obtains a RiderBookingManagerImpl from its
 * provider and passes it to ServiceModule.provideRiderBookingManager, returning the interface
 * view.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManager;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideRiderBookingManagerFactory
    implements Factory<RiderBookingManager> {
  private final ServiceModule module;

  private final Provider<RiderBookingManagerImpl> riderBookingManagerProvider;

  public ServiceModule_ProvideRiderBookingManagerFactory(
      ServiceModule module, Provider<RiderBookingManagerImpl> riderBookingManagerProvider) {
    // Active only with -ea; in normal runs a null argument slips through and fails on first use in
    // get().
    assert module != null;
    this.module = module;
    assert riderBookingManagerProvider != null;
    this.riderBookingManagerProvider = riderBookingManagerProvider;
  }

  @Override
  public RiderBookingManager get() {
    RiderBookingManager provided =
        module.provideRiderBookingManager(riderBookingManagerProvider.get());
    // The binding is not @Nullable, so a null return is turned into an immediate
    // NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<RiderBookingManager> create(
      ServiceModule module, Provider<RiderBookingManagerImpl> riderBookingManagerProvider) {
    return new ServiceModule_ProvideRiderBookingManagerFactory(module, riderBookingManagerProvider);
  }
}
