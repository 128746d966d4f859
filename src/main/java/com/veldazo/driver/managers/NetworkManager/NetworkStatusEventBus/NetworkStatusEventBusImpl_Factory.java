/*
 * Dagger factory whose single enum constant builds a new bus through the no-argument constructor
 * on every get call.
 */
package com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus;

import dagger.internal.Factory;

public enum NetworkStatusEventBusImpl_Factory implements Factory<NetworkStatusEventBusImpl> {
  INSTANCE;

  @Override
  public NetworkStatusEventBusImpl get() {  
    // There is no scoping here, so each call yields a separate bus.
    return new NetworkStatusEventBusImpl();
  }

  public static Factory<NetworkStatusEventBusImpl> create() {
    return INSTANCE;
  }
}
