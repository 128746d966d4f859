/*
 * Supplies FireBaseCurrentShiftManager instances to the dependency graph: it pulls a
 * FireBaseCurrentShiftManagerImpl from its provider and hands it to
 * ServiceModule.provideFireBaseCurrentShiftManager, which returns it as the interface type.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManager;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideFireBaseCurrentShiftManagerFactory
    implements Factory<FireBaseCurrentShiftManager> {
  private final ServiceModule module;

  private final Provider<FireBaseCurrentShiftManagerImpl> currentShiftManagerProvider;

  public ServiceModule_ProvideFireBaseCurrentShiftManagerFactory(
      ServiceModule module,
      Provider<FireBaseCurrentShiftManagerImpl> currentShiftManagerProvider) {
    // Java assert statements are skipped unless the JVM runs with -ea, so these guard against null
    // only in that mode.
    assert module != null;
    this.module = module;
    assert currentShiftManagerProvider != null;
    this.currentShiftManagerProvider = currentShiftManagerProvider;
  }

  @Override
  public FireBaseCurrentShiftManager get() {
    // No memoisation happens here; whether repeated calls return the same object is decided by
    // currentShiftManagerProvider.
    FireBaseCurrentShiftManager provided =
        module.provideFireBaseCurrentShiftManager(currentShiftManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<FireBaseCurrentShiftManager> create(
      ServiceModule module,
      Provider<FireBaseCurrentShiftManagerImpl> currentShiftManagerProvider) {
    return new ServiceModule_ProvideFireBaseCurrentShiftManagerFactory(
        module, currentShiftManagerProvider);
  }
}
