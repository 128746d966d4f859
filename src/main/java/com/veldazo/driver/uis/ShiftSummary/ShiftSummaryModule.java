/*
 * Tells Dagger how to supply the shift summary screen's router and view model within an activity
 * scope. The router binding passes the injected ShiftSummaryRouterImpl through as its interface
 * type. The view model binding builds a ShiftSummaryViewModelImpl by hand from eight injected
 * collaborators.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.content.Context;

import com.veldazo.driver.configs.ActivityScope;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouter;
import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ShiftSummaryModule {
    /**
     * Returns its argument unchanged, so the router's own dependencies come from how
     * ShiftSummaryRouterImpl is injected rather than from this module.
     */
    @Provides
    @ActivityScope
    ShiftSummaryRouter provideTripSummaryRouter(ShiftSummaryRouterImpl tripSummaryRouter) {
        return tripSummaryRouter;
    }

    /**
     * The eight collaborators go positionally into the ShiftSummaryViewModelImpl constructor, so
     * their order here must follow that constructor's parameter order. With the activity scope,
     * one instance is kept per scoped component.
     */
    @Provides
    @ActivityScope
    ShiftSummaryViewModel provideShiftSummaryViewModel(
            Context applicationContext,
            ShiftServices shiftServices,
            DriverServices driverServices,
            ShiftMemoryCache shiftMemoryCache,
            DBBookingManager dbBookingManager,
            CarMemoryCache carSessionManager,
            GrandTripCounterMemoryCache grandTripCounterMemoryCache,
            CurrentBookingMemoryCache currentBookingSessionManager) {
        return new ShiftSummaryViewModelImpl(applicationContext,
                shiftServices,
                driverServices,
                shiftMemoryCache,
                dbBookingManager,
                carSessionManager,
                grandTripCounterMemoryCache,
                currentBookingSessionManager);
    }
}
