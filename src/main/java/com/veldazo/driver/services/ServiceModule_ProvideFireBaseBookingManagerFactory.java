/*
 * Produces FireBaseBookingManager values on demand by taking the implementation from an injected
 * provider and routing it through ServiceModule.provideFireBaseBookingManager.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManager;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideFireBaseBookingManagerFactory
    implements Factory<FireBaseBookingManager> {
  private final ServiceModule module;

  private final Provider<FireBaseBookingManagerImpl> bookingManagerProvider;

  public ServiceModule_ProvideFireBaseBookingManagerFactory(
      ServiceModule module, Provider<FireBaseBookingManagerImpl> bookingManagerProvider) {
    // These checks run only with assertions enabled (-ea); otherwise a null is stored and surfaces
    // as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert bookingManagerProvider != null;
    this.bookingManagerProvider = bookingManagerProvider;
  }

  @Override
  public FireBaseBookingManager get() {
    // Each call asks bookingManagerProvider again and re-runs the module method; this class keeps
    // no cached instance of its own.
    FireBaseBookingManager provided =
        module.provideFireBaseBookingManager(bookingManagerProvider.get());
    // A null result is rejected because the provider method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FireBaseBookingManager> create(
      ServiceModule module, Provider<FireBaseBookingManagerImpl> bookingManagerProvider) {
    return new ServiceModule_ProvideFireBaseBookingManagerFactory(module, bookingManagerProvider);
  }
}
