/*
 * Declares the Retrofit endpoints for a single driver shift, each one addressed by the shift id
 * placed in the URL path. They cover fetching a summary, fetching the trip list, and a
 * form-encoded POST that reports a sync flag for the shift's bookings.
 */
package com.veldazo.driver.domain.services.shift;

import com.veldazo.driver.domain.responses.ListBookingResponse;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.ShiftResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShiftAPIs {
    @GET("driver_shifts/{shiftID}/summary")
    Call<ShiftResponse> getShiftSummary(@Path("shiftID") long shiftID);

    @GET("driver_shifts/{shiftID}/trips")
    Call<ListBookingResponse> getAllTripOfTheShift(@Path("shiftID") long shiftID);

    /**
     * The boolean goes out as a form field named sync, in its string form true or false.
     */
    @FormUrlEncoded
    @POST("driver_shifts/{shiftID}/confirm_sync_bookings")
    Call<NoContentResponse> confirmBookingsHaveSynced(@Path("shiftID") long shiftID, @Field("sync") boolean sync);

}
