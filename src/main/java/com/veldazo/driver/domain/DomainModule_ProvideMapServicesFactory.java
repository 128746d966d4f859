/*
 * Dagger factory for MapServices. Each get() takes a MapServicesImpl from its provider and returns
 * it as the interface through DomainModule.provideMapServices. Nothing is cached, so every call
 * goes back to the provider.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.google.MapServices;
import com.veldazo.driver.domain.services.google.MapServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideMapServicesFactory implements Factory<MapServices> {
  private final DomainModule module;
  private final Provider<MapServicesImpl> mapServicesProvider;

  public DomainModule_ProvideMapServicesFactory(
      DomainModule module, Provider<MapServicesImpl> mapServicesProvider) {
    // These asserts run only with assertions enabled; a null otherwise passes here and fails on
    // get().
    assert module != null;
    this.module = module;
    assert mapServicesProvider != null;
    this.mapServicesProvider = mapServicesProvider;
  }

  @Override
  public MapServices get() {
    MapServices provided = module.provideMapServices(mapServicesProvider.get());
    // A null result from the module becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MapServices> create(
      DomainModule module, Provider<MapServicesImpl> mapServicesProvider) {
    return new DomainModule_ProvideMapServicesFactory(module, mapServicesProvider);
  }
}
