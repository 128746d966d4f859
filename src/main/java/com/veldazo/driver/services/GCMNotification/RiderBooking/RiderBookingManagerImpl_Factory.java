/*
 * Builds a RiderBookingManagerImpl with its no-argument constructor, then has the members injector
 * fill its fields, so each get() returns a new, fully injected manager.
 */
package com.veldazo.driver.services.GCMNotification.RiderBooking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RiderBookingManagerImpl_Factory implements Factory<RiderBookingManagerImpl> {
  private final MembersInjector<RiderBookingManagerImpl> membersInjector;

  public RiderBookingManagerImpl_Factory(MembersInjector<RiderBookingManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RiderBookingManagerImpl get() {  
    RiderBookingManagerImpl instance = new RiderBookingManagerImpl();
    // Without this step every injected field would still be null and getNearbyRider would fail.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RiderBookingManagerImpl> create(MembersInjector<RiderBookingManagerImpl> membersInjector) {  
    return new RiderBookingManagerImpl_Factory(membersInjector);
  }
}
