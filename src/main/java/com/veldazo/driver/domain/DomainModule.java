/*
 * Supplies Dagger bindings for the server layer. Each API interface is taken from the matching
 * getter on RetrofitAPIService. Each service interface is bound to its Impl class, which Dagger
 * builds and injects. The module also builds the CustomInterceptor from the application context
 * and the user cache. Every provider is @Singleton except provideLocationAPIs.
 */
package com.veldazo.driver.domain;

import android.content.Context;

import com.veldazo.driver.domain.services.booking.BookingAPIs;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.domain.services.booking.BookingServicesImpl;
import com.veldazo.driver.domain.services.driver.DriverAPIs;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.driver.DriverServicesImpl;
import com.veldazo.driver.domain.services.google.MapAPIs;
import com.veldazo.driver.domain.services.google.MapServices;
import com.veldazo.driver.domain.services.google.MapServicesImpl;
import com.veldazo.driver.domain.services.location.LocationAPIs;
import com.veldazo.driver.domain.services.location.LocationServices;
import com.veldazo.driver.domain.services.location.LocationServicesImpl;
import com.veldazo.driver.domain.services.shift.ShiftAPIs;
import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.domain.services.shift.ShiftServicesImpl;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dependency injection of the API service interface
 * to server
 */
@dagger.Module
public class DomainModule {
    //Deliver the driver API Service
    @Provides
    @Singleton
    DriverAPIs provideAPIServices(RetrofitAPIService retrofitAPIService) {
        // The module keeps no state; the Retrofit interfaces come from RetrofitAPIService, which
        // Dagger supplies.
        return retrofitAPIService.getDriverAPIs();
    }

    /**
     * Binds the interface to the injected Impl so dependents depend only on DriverServices; the
     * remaining service providers follow the same pattern.
     */
    @Provides
    @Singleton
    DriverServices provideDriverServices(DriverServicesImpl driverServices) {
        return driverServices;
    }

    //MAP
    @Provides
    @Singleton
    MapAPIs provideMapAPIs(RetrofitAPIService retrofitAPIService) {
        return retrofitAPIService.getMapAPIs();
    }

    @Provides
    @Singleton
    MapServices provideMapServices(MapServicesImpl mapServices) {
        return mapServices;
    }

    //SHIFT
    @Provides
    @Singleton
    ShiftAPIs provideShiftAPIs(RetrofitAPIService retrofitAPIService) {
        return retrofitAPIService.getShiftAPIs();
    }

    @Provides
    @Singleton
    ShiftServices provideShiftServices(ShiftServicesImpl shiftServices) {
        return shiftServices;
    }

    //Booking
    @Provides
    @Singleton
    BookingAPIs provideBookingAPIs(RetrofitAPIService retrofitAPIService) {
        return retrofitAPIService.getBookingAPIs();
    }

    @Provides
    @Singleton
    BookingServices provideBookingServices(BookingServicesImpl bookingServices) {
        return bookingServices;
    }

    //Location
    @Provides
    LocationAPIs provideLocationAPIs(RetrofitAPIService retrofitAPIService) {
        // Not scoped @Singleton, unlike the others here, so getLocationAPIs is called again for
        // each injection.
        return retrofitAPIService.getLocationAPIs();
    }

    @Provides
    @Singleton
    LocationServices provideLocationServices(LocationServicesImpl locationServices) {
        return locationServices;
    }

    @Provides
    @Singleton
    CustomInterceptor provideCustomInterceptor(
            Context applicationContext,
            UserMemoryCache userMemoryCache) {
        // The interceptor shares the same UserMemoryCache instance that Dagger injects elsewhere,
        // so the token it reads is the one other code stores.
        return new CustomInterceptor(applicationContext, userMemoryCache);
    }
}
