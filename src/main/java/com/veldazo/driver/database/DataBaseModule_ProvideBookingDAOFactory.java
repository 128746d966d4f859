package com.veldazo.driver.database;

import com.veldazo.driver.database.booking.BookingDAO;

import dagger.internal.Factory;

/**
 * Returns the BookingDAO the module created and registered with its DatabaseManager, so
 * every get() gives the same object.
 */
public final class DataBaseModule_ProvideBookingDAOFactory implements Factory<BookingDAO> {
  private final DataBaseModule module;

  public DataBaseModule_ProvideBookingDAOFactory(DataBaseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BookingDAO get() {  
    BookingDAO provided = module.provideBookingDAO();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BookingDAO> create(DataBaseModule module) {  
    return new DataBaseModule_ProvideBookingDAOFactory(module);
  }
}
