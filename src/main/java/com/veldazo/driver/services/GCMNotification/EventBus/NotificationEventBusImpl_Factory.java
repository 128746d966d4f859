/*
 * Singleton factory whose get() builds a fresh NotificationEventBusImpl on every call; the enum
 * constant itself holds no bus.
 */
package com.veldazo.driver.services.GCMNotification.EventBus;

import dagger.internal.Factory;

public enum NotificationEventBusImpl_Factory implements Factory<NotificationEventBusImpl> {
  INSTANCE;

  @Override
  public NotificationEventBusImpl get() {  
    return new NotificationEventBusImpl();
  }

  public static Factory<NotificationEventBusImpl> create() {  
    return INSTANCE;
  }
}
