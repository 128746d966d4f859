/*
 * Builds TripManagerImpl instances for Dagger. Each get call constructs a new object with the
 * no-argument constructor, then fills its injected fields through the supplied MembersInjector
 * before returning it.
 */
package com.veldazo.driver.managers.TripManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TripManagerImpl_Factory implements Factory<TripManagerImpl> {
  private final MembersInjector<TripManagerImpl> membersInjector;

  public TripManagerImpl_Factory(MembersInjector<TripManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TripManagerImpl get() {  
    TripManagerImpl instance = new TripManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TripManagerImpl> create(MembersInjector<TripManagerImpl> membersInjector) {    return new TripManagerImpl_Factory(membersInjector);
  }
}
