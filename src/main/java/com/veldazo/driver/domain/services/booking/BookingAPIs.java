/*
 * Declares the Retrofit HTTP endpoints for a driver's booking flow: accepting, confirming,
 * declining or timing out a bidding, checking a passcode, cancelling a ride, finding nearby
 * riders, and starting or ending trips. Retrofit builds the implementation, and each method
 * returns a Call that sends nothing until it is executed or enqueued. Form endpoints post
 * URL-encoded fields, the trip start and end endpoints post one object serialized by the
 * configured converter, and the rider lookup uses query parameters. Paths are relative, so they
 * resolve against the client's base URL.
 */
package com.veldazo.driver.domain.services.booking;

import com.veldazo.driver.domain.forms.EndBookingForm;
import com.veldazo.driver.domain.forms.StartBookingForm;
import com.veldazo.driver.domain.responses.ListRiderResponse;
import com.veldazo.driver.domain.responses.NoContentResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookingAPIs {

    /**
     * Posts the driver's acceptance of order orderId as form fields with position, car status and
     * record time; record_at goes out as a plain long number.
     */
    @FormUrlEncoded
    @POST("biddings/accept")
    Call<NoContentResponse> bidingBooking(
            @Field("driver_no")       String driverNo,
            @Field("order_id")        int    orderId,
            @Field("lat")             double latitude,
            @Field("lng")             double longitude,
            @Field("car_status")      String carStatus,
            @Field("record_at")       long   recordAt);

    /**
     * Same field set as the accept call, sent to the confirm path.
     */
    @FormUrlEncoded
    @POST("biddings/confirm")
    Call<NoContentResponse> confirmBooking(
            @Field("driver_no")       String driverNo,
            @Field("order_id")        int    orderId,
            @Field("lat")             double latitude,
            @Field("lng")             double longitude,
            @Field("car_status")      String carStatus,
            @Field("record_at")       long   recordAt);

    /**
     * Omits car_status, unlike accept and confirm.
     */
    @FormUrlEncoded
    @POST("biddings/cancel")
    Call<NoContentResponse> declineBooking(
            @Field("driver_no")       String driverNo,
            @Field("order_id")        int    orderId,
            @Field("lat")             double latitude,
            @Field("lng")             double longitude,
            @Field("record_at")       long   recordAt);

    /**
     * Unlike the other bidding calls, this one also sends car_no and an integer timeout_status.
     */
    @FormUrlEncoded
    @POST("biddings/timeout")
    Call<NoContentResponse> timeout(
            @Field("car_no")          String carNo,
            @Field("driver_no")       String driverNo,
            @Field("order_id")        int    orderId,
            @Field("lat")             double latitude,
            @Field("lng")             double longitude,
            @Field("record_at")       long   recordAt,
            @Field("timeout_status")  int    timeoutStatus);

    /**
     * Reports a passcode check; the boolean pass_code_fail is form-encoded as true or false, and
     * the confirmation time and retry count go with the position and vehicle identifiers.
     */
    @FormUrlEncoded
    @POST("bookings/validate_passcode")
    Call<NoContentResponse> validatePassCode(
            @Field("lat")                     double latitude,
            @Field("lng")                     double longitude,
            @Field("driver_no")               String driverNo,
            @Field("car_no")                  String carNo,
            @Field("record_at")               long   recordAt,
            @Field("order_id")                int    orderId,
            @Field("pass_code_fail")          boolean passCodeFail,
            @Field("pass_code_confirmed_at")  long    passCodeConfirmedAt,
            @Field("pass_code_retry_times")   int     passCodeRetryTimes);

    /**
     * Cancels a ride by order id, with car number, position and record time.
     */
    @FormUrlEncoded
    @POST("trips/cancel")
    Call<NoContentResponse> cancelRide(
            @Field("driver_no")         String driverNo,
            @Field("order_id")          int    orderId,
            @Field("lat")               double latitude,
            @Field("lng")               double longitude,
            @Field("car_no")            String carNo,
            @Field("record_at")         long   recordAt);

    /**
     * Uses GET with lat and lng as query parameters, so no body is posted; the reply's data is a
     * list of riders.
     */
    @GET("events")
    Call<ListRiderResponse> getNearbyRider(
            @Query("lat")           double latitude,
            @Query("lng")           double longitude);

    /**
     * The start and end calls send one form object as the body, so the posted field names come
     * from that form class, not from annotations here.
     */
    @POST("trips/start")
    Call<NoContentResponse> startTripWithBiddedBooking(
            @Body StartBookingForm formStartBooking);

    /**
     * Same body type as the trip start call, sent to the bingo start path.
     */
    @POST("bingos/start_with_polyline")
    Call<NoContentResponse> startBingoTrip(
            @Body StartBookingForm formStartBooking);

    /**
     * Ends a bidded trip with an EndBookingForm body.
     */
    @POST("trips/end_with_polyline")
    Call<NoContentResponse> endTripWithBiddedBooking(
            @Body EndBookingForm formEndBooking);

    /**
     * Bingo counterpart of the trip end call, with the same body type.
     */
    @POST("bingos/end_with_polyline")
    Call<NoContentResponse> endBingoTrip(
            @Body EndBookingForm formEndBooking);
}
