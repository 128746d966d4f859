/*
 * Provides NotificationEventBus objects by obtaining a NotificationEventBusImpl from the wrapped
 * provider and returning it through ServiceModule.provideNotificationEventBus.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBusImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideNotificationEventBusFactory
    implements Factory<NotificationEventBus> {
  private final ServiceModule module;

  private final Provider<NotificationEventBusImpl> notificationEventBusProvider;

  public ServiceModule_ProvideNotificationEventBusFactory(
      ServiceModule module, Provider<NotificationEventBusImpl> notificationEventBusProvider) {
    // Null checks here depend on runtime assertions; when they are off, a missing dependency is
    // detected only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert notificationEventBusProvider != null;
    this.notificationEventBusProvider = notificationEventBusProvider;
  }

  @Override
  public NotificationEventBus get() {
    // Nothing is cached: two get() calls return the same bus only if notificationEventBusProvider
    // itself returns the same implementation object.
    NotificationEventBus provided =
        module.provideNotificationEventBus(notificationEventBusProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Typed as the Factory interface so callers need not name this class.
   */
  public static Factory<NotificationEventBus> create(
      ServiceModule module, Provider<NotificationEventBusImpl> notificationEventBusProvider) {
    return new ServiceModule_ProvideNotificationEventBusFactory(
        module, notificationEventBusProvider);
  }
}
