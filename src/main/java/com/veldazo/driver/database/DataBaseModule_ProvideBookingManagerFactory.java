/*
 * A Dagger factory that yields a DBBookingManager. On each get it takes an implementation from its
 * provider, passes it through the module's binding method, and rejects a null result.
 */
package com.veldazo.driver.database;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.database.booking.DBBookingManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBaseModule_ProvideBookingManagerFactory implements Factory<DBBookingManager> {
  private final DataBaseModule module;
  private final Provider<DBBookingManagerImpl> bookingManagerProvider;

  public DataBaseModule_ProvideBookingManagerFactory(DataBaseModule module, Provider<DBBookingManagerImpl> bookingManagerProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are
    // accepted and fail later, in get.
    assert module != null;
    this.module = module;
    assert bookingManagerProvider != null;
    this.bookingManagerProvider = bookingManagerProvider;
  }

  @Override
  public DBBookingManager get() {  
    // The provider is asked on every call, so whether callers share one instance depends on the
    // provider, not on this factory.
    DBBookingManager provided = module.provideBookingManager(bookingManagerProvider.get());
    // The null check applies because the provide method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DBBookingManager> create(DataBaseModule module, Provider<DBBookingManagerImpl> bookingManagerProvider) {  
    return new DataBaseModule_ProvideBookingManagerFactory(module, bookingManagerProvider);
  }
}
