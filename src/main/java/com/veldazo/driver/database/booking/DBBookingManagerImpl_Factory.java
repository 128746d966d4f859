/*
 * Builds DBBookingManagerImpl objects for Dagger: each get call makes a new object with the
 * no-argument constructor, then fills its fields through the given MembersInjector before
 * returning it.
 */
package com.veldazo.driver.database.booking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DBBookingManagerImpl_Factory implements Factory<DBBookingManagerImpl> {
  private final MembersInjector<DBBookingManagerImpl> membersInjector;

  public DBBookingManagerImpl_Factory(MembersInjector<DBBookingManagerImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DBBookingManagerImpl get() {
    // Nothing is cached here, so every get call returns a separate instance.
    DBBookingManagerImpl instance = new DBBookingManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DBBookingManagerImpl> create(
      MembersInjector<DBBookingManagerImpl> membersInjector) {
    return new DBBookingManagerImpl_Factory(membersInjector);
  }
}
