/*
 * A Dagger module that builds a single database manager when constructed, registers the location
 * and booking DAOs it creates with it, and provides those same objects as singletons. The two
 * manager interfaces are bound to implementations that Dagger builds and passes in.
 */
package com.veldazo.driver.database;

import android.content.Context;

import com.veldazo.driver.database.booking.BookingDAO;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.database.booking.DBBookingManagerImpl;
import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.database.location.DBLocationManagerImpl;
import com.veldazo.driver.database.location.LocationDAO;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class DataBaseModule {

    private DatabaseManager databaseManager;

    /**
     * The DAOs are created as field initializers, so they exist before the constructor adds them
     * to the builder. The provide methods return these same objects, so any injected DAO is the
     * one registered with the database.
     */
    private LocationDAO locationDAO = new LocationDAO();
    private BookingDAO bookingDAO = new BookingDAO();

    public DataBaseModule(Context context) {
        // The whole database is set up inside the constructor, so building the module opens the
        // configured file and schema version before anything is injected.
        databaseManager = DatabaseManager.with(context)
                .databaseName("DriverApplication.db")
                .version(5)
                .add(locationDAO)
                .add(bookingDAO)
                .logging(true)
                .build();
    }

    @Provides
    @Singleton
    DatabaseManager provideDatabaseManager() {
        return databaseManager;
    }

    @Provides
    @Singleton
    LocationDAO provideLocationDAO() {
        return locationDAO;
    }

    @Provides
    @Singleton
    BookingDAO provideBookingDAO() {
        return bookingDAO;
    }

    /**
     * Binding methods only: each returns its parameter, tying the interface to the implementation
     * Dagger constructs.
     */
    @Provides
    @Singleton
    DBLocationManager provideLocationManager(DBLocationManagerImpl locationManager) {
        return locationManager;
    }

    @Provides
    @Singleton
    DBBookingManager provideBookingManager(DBBookingManagerImpl bookingManager) {
        return bookingManager;
    }
}
