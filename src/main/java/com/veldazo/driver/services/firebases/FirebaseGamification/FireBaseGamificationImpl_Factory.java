/*
 * Builds ready FireBaseGamificationImpl instances: get calls the empty constructor and then fills
 * the cache fields through the members injector, so each returned object has its three caches set
 * before initialize reads the user cache.
 */
package com.veldazo.driver.services.firebases.FirebaseGamification;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FireBaseGamificationImpl_Factory implements Factory<FireBaseGamificationImpl> {
  private final MembersInjector<FireBaseGamificationImpl> membersInjector;

  public FireBaseGamificationImpl_Factory(MembersInjector<FireBaseGamificationImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FireBaseGamificationImpl get() {  
    FireBaseGamificationImpl instance = new FireBaseGamificationImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FireBaseGamificationImpl> create(MembersInjector<FireBaseGamificationImpl> membersInjector) {  
    return new FireBaseGamificationImpl_Factory(membersInjector);
  }
}
