/*
 * Offers the shift endpoints to callers as RxJava 1 Observables, returning one typed response per
 * call.
 */
package com.veldazo.driver.domain.services.shift;

import com.veldazo.driver.domain.responses.ListBookingResponse;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.ShiftResponse;

import rx.Observable;

public interface ShiftServices {
    Observable<ShiftResponse> getShiftDetails(long shiftID);
    Observable<ListBookingResponse> getAllTrips(long shiftID);
    Observable<NoContentResponse> confirmBookingsHaveSynced(long shiftID, boolean sync);
}
