/*
 * Dagger factory for the NetworkStatusEventBus binding. get() takes a NetworkStatusEventBusImpl
 * from its provider, passes it to ManagerModule.provideConnectionEventBus, and returns the result
 * as the interface type, throwing NullPointerException if that result is null.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBusImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerModule_ProvideConnectionEventBusFactory
    implements Factory<NetworkStatusEventBus> {
  private final ManagerModule module;

  private final Provider<NetworkStatusEventBusImpl> connectionEventBusProvider;

  public ManagerModule_ProvideConnectionEventBusFactory(
      ManagerModule module, Provider<NetworkStatusEventBusImpl> connectionEventBusProvider) {
    // These asserts only take effect when assertions are enabled for the runtime.
    assert module != null;
    this.module = module;
    assert connectionEventBusProvider != null;
    this.connectionEventBusProvider = connectionEventBusProvider;
  }

  @Override
  public NetworkStatusEventBus get() {
    // Nothing is cached in the factory; every call goes through the provider and the module method
    // again.
    NetworkStatusEventBus provided =
        module.provideConnectionEventBus(connectionEventBusProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that builds the factory from the same two arguments as the constructor.
   */
  public static Factory<NetworkStatusEventBus> create(
      ManagerModule module, Provider<NetworkStatusEventBusImpl> connectionEventBusProvider) {
    return new ManagerModule_ProvideConnectionEventBusFactory(module, connectionEventBusProvider);
  }
}
