/*
 * Builds ShiftServicesImpl instances for Dagger. It calls the empty constructor and then injects
 * the API, the caches and the booking manager before returning the instance.
 */
package com.veldazo.driver.domain.services.shift;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShiftServicesImpl_Factory implements Factory<ShiftServicesImpl> {
  private final MembersInjector<ShiftServicesImpl> shiftServicesImplMembersInjector;

  public ShiftServicesImpl_Factory(
      MembersInjector<ShiftServicesImpl> shiftServicesImplMembersInjector) {
    // This check only runs when assertions are enabled with -ea; otherwise a null injector fails
    // later, when get() is called.
    assert shiftServicesImplMembersInjector != null;
    this.shiftServicesImplMembersInjector = shiftServicesImplMembersInjector;
  }

  @Override
  public ShiftServicesImpl get() {
    // The injector must run right after construction, because every dependency the methods use is
    // a field that is null until then.
    ShiftServicesImpl instance = new ShiftServicesImpl();
    shiftServicesImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShiftServicesImpl> create(
      MembersInjector<ShiftServicesImpl> shiftServicesImplMembersInjector) {
    return new ShiftServicesImpl_Factory(shiftServicesImplMembersInjector);
  }
}
