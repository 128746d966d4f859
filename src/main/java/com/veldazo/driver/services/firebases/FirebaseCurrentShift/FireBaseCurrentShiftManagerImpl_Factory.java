/*
 * Dagger factory whose get call returns a new FireBaseCurrentShiftManagerImpl each time, with its
 * fields injected but initialize not yet called, so the caller must still run initialize before
 * setupListeners.
 */
package com.veldazo.driver.services.firebases.FirebaseCurrentShift;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds the impl with its no-arg constructor, then fills the injected fields.
 */
public final class FireBaseCurrentShiftManagerImpl_Factory implements Factory<FireBaseCurrentShiftManagerImpl> {
  private final MembersInjector<FireBaseCurrentShiftManagerImpl> membersInjector;

  public FireBaseCurrentShiftManagerImpl_Factory(MembersInjector<FireBaseCurrentShiftManagerImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FireBaseCurrentShiftManagerImpl get() {  
    FireBaseCurrentShiftManagerImpl instance = new FireBaseCurrentShiftManagerImpl();
    // Without this step userMemoryCache stays null, and initialize would throw on its first line.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FireBaseCurrentShiftManagerImpl> create(MembersInjector<FireBaseCurrentShiftManagerImpl> membersInjector) {  
    return new FireBaseCurrentShiftManagerImpl_Factory(membersInjector);
  }
}
