/*
 * Booking operations for the app layer that return RxJava Observables of the server replies.
 * Compared with BookingAPIs, the order-based methods take only an order id or a Booking and no
 * driver, car, position or time arguments. The sync and two-step variants for ending trips have no
 * counterpart endpoint in BookingAPIs.
 */
package com.veldazo.driver.domain.services.booking;

import com.veldazo.driver.domain.responses.ListRiderResponse;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.models.entities.Booking;

import rx.Observable;

public interface BookingServices {

    Observable<NoContentResponse> bidingBooking(      int orderId);

    Observable<NoContentResponse> confirmBooking(     int orderId);

    Observable<NoContentResponse> declineBooking(     int orderId);

    Observable<NoContentResponse> timeout(            int orderId);

    /**
     * Takes the passcode outcome, confirmation time and retry count, the same values
     * BookingAPIs.validatePassCode posts.
     */
    Observable<NoContentResponse> validatePassCode(
            int     orderId,
            boolean passCodeFail,
            long    passCodeConfirmedAt,
            int     passCodeRetryTimes);

    Observable<NoContentResponse> cancelRide(         int orderId);

    /**
     * The only method here that takes an explicit position instead of an order id or booking; it
     * emits a rider list reply.
     */
    Observable<ListRiderResponse> getNearbyRider(     double latitude, double longitude);

    Observable<NoContentResponse> startTripWithBiddedBooking(    Booking booking);

    Observable<NoContentResponse> startBingoTrip(                Booking booking);

    Observable<NoContentResponse> endTripWithBiddedBooking(      Booking booking);

    Observable<NoContentResponse> endBingoTrip(                  Booking booking);

    /**
     * Sync variants exist for the bidded and bingo trip end, each taking a whole Booking.
     */
    Observable<NoContentResponse> syncEndTripWithBiddedBooking(  Booking booking);

    Observable<NoContentResponse> syncEndBingoTrip(              Booking booking);

    /**
     * The two-step end variants also take a whole Booking and emit a reply with no payload.
     */
    Observable<NoContentResponse> endTwoStepTripWithBiddedBooking( Booking booking);

    Observable<NoContentResponse> endTwoStepBingoTrip(             Booking booking);
}
