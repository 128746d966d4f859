/*
 * Builds FireBaseGamification values for injection by fetching FireBaseGamificationImpl from a
 * provider and returning what ServiceModule.provideFireBaseGamification gives back.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamification;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamificationImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideFireBaseGamificationFactory
    implements Factory<FireBaseGamification> {
  private final ServiceModule module;

  private final Provider<FireBaseGamificationImpl> fireBaseGamificationProvider;

  public ServiceModule_ProvideFireBaseGamificationFactory(
      ServiceModule module, Provider<FireBaseGamificationImpl> fireBaseGamificationProvider) {
    // With assertions off, a null module or provider is accepted silently and the fault appears
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert fireBaseGamificationProvider != null;
    this.fireBaseGamificationProvider = fireBaseGamificationProvider;
  }

  @Override
  public FireBaseGamification get() {
    FireBaseGamification provided =
        module.provideFireBaseGamification(fireBaseGamificationProvider.get());
    // Null is refused since the provide method carries no @Nullable; the exception stops a null
    // from reaching the class that asked for the dependency.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FireBaseGamification> create(
      ServiceModule module, Provider<FireBaseGamificationImpl> fireBaseGamificationProvider) {
    return new ServiceModule_ProvideFireBaseGamificationFactory(module, fireBaseGamificationProvider);
  }
}
