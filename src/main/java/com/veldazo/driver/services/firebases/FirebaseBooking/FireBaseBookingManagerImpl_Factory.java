/*
 * Builds FireBaseBookingManagerImpl by calling its no-argument constructor and then passing the
 * new object to the members injector. Each get() therefore returns a new instance whose injected
 * fields are already set.
 */
package com.veldazo.driver.services.firebases.FirebaseBooking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FireBaseBookingManagerImpl_Factory implements Factory<FireBaseBookingManagerImpl> {
  private final MembersInjector<FireBaseBookingManagerImpl> membersInjector;

  public FireBaseBookingManagerImpl_Factory(
      MembersInjector<FireBaseBookingManagerImpl> membersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector fails on the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FireBaseBookingManagerImpl get() {
    FireBaseBookingManagerImpl instance = new FireBaseBookingManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FireBaseBookingManagerImpl> create(
      MembersInjector<FireBaseBookingManagerImpl> membersInjector) {
    return new FireBaseBookingManagerImpl_Factory(membersInjector);
  }
}
