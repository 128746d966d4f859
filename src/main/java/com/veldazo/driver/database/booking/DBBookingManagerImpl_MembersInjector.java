/*
 * Fills the four dependency fields of a DBBookingManagerImpl with one value taken from each stored
 * Provider. The factory calls injectMembers right after it builds the object, so the fields are
 * set before anyone gets the instance. The fields are assigned directly, so they must not be
 * private and must be visible in this package.
 */
package com.veldazo.driver.database.booking;

import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DBBookingManagerImpl_MembersInjector implements MembersInjector<DBBookingManagerImpl> {
  private final Provider<BookingDAO> bookingDAOProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  public DBBookingManagerImpl_MembersInjector(
      Provider<BookingDAO> bookingDAOProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider) {
    // These asserts check for null only when assertions are turned on. Otherwise a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert bookingDAOProvider != null;
    this.bookingDAOProvider = bookingDAOProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
  }

  @Override
  public void injectMembers(DBBookingManagerImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once on each provider for every injection, so a provider that builds new
    // objects gives each instance its own copy.
    instance.bookingDAO = bookingDAOProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
  }

  public static MembersInjector<DBBookingManagerImpl> create(
      Provider<BookingDAO> bookingDAOProvider, Provider<CarMemoryCache> carMemoryCacheProvider, Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider) {
    return new DBBookingManagerImpl_MembersInjector(bookingDAOProvider, carMemoryCacheProvider, userMemoryCacheProvider, shiftMemoryCacheProvider);
  }
}
