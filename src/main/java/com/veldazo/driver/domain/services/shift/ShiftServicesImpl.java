/*
 * Implements ShiftServices on top of ShiftAPIs, creating each Retrofit call when the Observable is
 * subscribed. Each call is passed, together with the subscriber, to the inherited handleResponse.
 * Only getShiftDetails supplies an InternalProcess callback, which completes the Shift with the
 * cached user and car and with the total earning from the local booking database. The other two
 * methods pass null for both callback arguments. Every collaborator is field-injected, so all of
 * them are null until the members injector has run.
 */
package com.veldazo.driver.domain.services.shift;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.responses.ListBookingResponse;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.ShiftResponse;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.Shift;

import javax.inject.Inject;

import rx.Observable;

public class ShiftServicesImpl extends BaseServices implements ShiftServices {

    @Inject
    ShiftAPIs shiftAPIs;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    CarMemoryCache carMemoryCache;
    @Inject
    DBBookingManager dbBookingManager;

    @Inject
    public ShiftServicesImpl() {
    }

    @Override
    public Observable<ShiftResponse> getShiftDetails(long shiftID) {
        return Observable.create(s ->
                handleResponse(shiftAPIs.getShiftSummary(shiftID), new InternalProcess<ShiftResponse>() {
                    @Override
                    public void processInternally(ShiftResponse response) {
                        // Fill in missing user/car from the caches and attach the locally computed earning
                        Shift shift = response.getData();
                        // If the response carries no Shift, the callback leaves it as it is and
                        // touches no cache.
                        if (shift != null) {
                            // Server values take priority: a cached value is used only where the
                            // response left the field null. For example, a summary with a car but
                            // no user gets only the cached user.
                            if (shift.getUser() == null) {
                                shift.setUser(userMemoryCache.get());
                            }
                            if (shift.getCar() == null) {
                                shift.setCar(carMemoryCache.get());
                            }
                            // Whenever a Shift is present, its earning is overwritten with the
                            // local database total, even if the server sent a value.
                            shift.setEarning(dbBookingManager.getTotalEarning());
                        }
                    }
                }, null, s)
        );
    }

    @Override
    public Observable<ListBookingResponse> getAllTrips(long shiftID) {
        // There is no post-processing here; the trip list is handed to handleResponse with null
        // for both callback arguments.
        return Observable.create(s ->
                handleResponse(shiftAPIs.getAllTripOfTheShift(shiftID), null, null, s)
        );
    }

    @Override
    public Observable<NoContentResponse> confirmBookingsHaveSynced(long shiftID, boolean sync) {
        return Observable.create(s ->
                handleResponse(shiftAPIs.confirmBookingsHaveSynced(shiftID, sync), null, null, s));
    }
}
