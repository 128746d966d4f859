/*
 * Builds each BookingServicesImpl with its no-argument constructor and then runs the members
 * injector, so every returned instance has its fields set. get() creates a new instance on every
 * call.
 */
package com.veldazo.driver.domain.services.booking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BookingServicesImpl_Factory implements Factory<BookingServicesImpl> {
  private final MembersInjector<BookingServicesImpl> membersInjector;

  public BookingServicesImpl_Factory(MembersInjector<BookingServicesImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookingServicesImpl get() {
    BookingServicesImpl instance = new BookingServicesImpl();
    // Injection happens after construction, so the constructor cannot rely on any injected field.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<BookingServicesImpl> create(
      MembersInjector<BookingServicesImpl> membersInjector) {
    return new BookingServicesImpl_Factory(membersInjector);
  }
}
