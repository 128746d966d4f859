/*
 * Each get() takes a ShiftServicesImpl from the injected provider and passes it to
 * DomainModule.provideShiftServices, which turns it into the ShiftServices binding. The static
 * create method builds the factory from the same two dependencies.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.domain.services.shift.ShiftServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideShiftServicesFactory implements Factory<ShiftServices> {
  private final DomainModule module;
  private final Provider<ShiftServicesImpl> shiftServicesProvider;

  public DomainModule_ProvideShiftServicesFactory(DomainModule module,
      Provider<ShiftServicesImpl> shiftServicesProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null dependency is
    // stored and only fails at the first get().
    assert module != null;
    this.module = module;
    assert shiftServicesProvider != null;
    this.shiftServicesProvider = shiftServicesProvider;
  }

  @Override
  public ShiftServices get() {  
    ShiftServices provided = module.provideShiftServices(shiftServicesProvider.get());    
    // A null from the module is turned into an immediate NullPointerException, because the
    // provider method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShiftServices> create(DomainModule module, Provider<ShiftServicesImpl> shiftServicesProvider) {  
    return new DomainModule_ProvideShiftServicesFactory(module, shiftServicesProvider);
  }
}
