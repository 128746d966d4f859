/*
 * Supplies InstanceLocationManager instances through
 * ServiceModule.provideSynchronizeLocationManager, feeding it an InstanceLocationManagerImpl taken
 * from the stored provider; the Synchronize wording matches the module method name, not the type
 * it produces.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.location.instancelocation.InstanceLocationManager;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideSynchronizeLocationManagerFactory
    implements Factory<InstanceLocationManager> {
  private final ServiceModule module;

  private final Provider<InstanceLocationManagerImpl> synchronizeLocationManagerProvider;

  public ServiceModule_ProvideSynchronizeLocationManagerFactory(
      ServiceModule module,
      Provider<InstanceLocationManagerImpl> synchronizeLocationManagerProvider) {
    // Checked only when assertions are enabled; otherwise null fields go unnoticed until get()
    // runs.
    assert module != null;
    this.module = module;
    assert synchronizeLocationManagerProvider != null;
    this.synchronizeLocationManagerProvider = synchronizeLocationManagerProvider;
  }

  @Override
  public InstanceLocationManager get() {
    // Each call goes back to synchronizeLocationManagerProvider and the module method, so this
    // factory itself never returns a cached object.
    InstanceLocationManager provided =
        module.provideSynchronizeLocationManager(synchronizeLocationManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, exposed as a Factory.
   */
  public static Factory<InstanceLocationManager> create(
      ServiceModule module,
      Provider<InstanceLocationManagerImpl> synchronizeLocationManagerProvider) {
    return new ServiceModule_ProvideSynchronizeLocationManagerFactory(
        module, synchronizeLocationManagerProvider);
  }
}
