/*
 * Drives a trip through its stages by updating in-memory caches for the current booking, the
 * two-step booking and car status, then reporting to the server through BookingServices. Each
 * network call runs and delivers its result on the io scheduler. The result releases the stored
 * subscription, refreshes the UI through the trip event bus and, on some failures, resets the
 * caches. Starting or ending a trip shows a loading dialog first and later emits an update, while
 * resume and stop change state locally without a request. A two-step booking is parked by
 * convertToTwoStepBooking and later sent by endTwoStepBooking.
 */
package com.veldazo.driver.managers.TripManager;

import android.content.Context;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Meter;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class TripManagerImpl implements TripManager {
    private final String TAG = TripManagerImpl.class.getSimpleName();

    /**
     * Subscriptions for requests in flight, and each callback unsubscribes through the field. A
     * new call of the same kind replaces the stored one, so bidded and bingo starts share
     * startTripSubscription and all three end flows share endTripSubscription.
     */
    private Subscription endTripSubscription;
    private Subscription startTripSubscription;
    private Subscription validatePassCodeSubscription;
    private Subscription cancelRideSubscription;

    /**
     * Filled in by field injection after the no-argument constructor runs, so none of these can be
     * used inside the constructor.
     */
    @Inject Context applicationContext;
    @Inject BookingServices bookingServices;
    @Inject CarMemoryCache carMemoryCache;
    @Inject CurrentBookingMemoryCache currentBookingMemoryCache;
    @Inject TwoStepBookingMemoryCache twoStepBookingMemoryCache;
    @Inject CurrentLocationMemoryCache currentLocationMemoryCache;
    @Inject DBBookingManager dbBookingManager;
    @Inject ShiftMemoryCache shiftMemoryCache;
    @Inject TripEventBus tripEventBus;

    @Inject
    public TripManagerImpl() {
    }

    @Override
    public void cancelRide(int orderID) {
        // Sends the cancellation for the given order id and changes no cache or car status.
        // Success and failure both just release the subscription, and failures are only logged.
        cancelRideSubscription = bookingServices.cancelRide(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        cancelRideSubscription.unsubscribe();
                        Logger.e(TAG, "cancelRide: " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        cancelRideSubscription.unsubscribe();
                    }
                });
    }

    @Override
    public void startTripWithBiddedBooking(Meter meter) {
        // Meter data, creation and begin times (both the same server time) and the on-trip state
        // are written to the cached booking before it is read, so the request carries them. The
        // null check comes after these updates.
        currentBookingMemoryCache.updateBookingData(meter);
        currentBookingMemoryCache.setCreatedAt(ServerTimeMemoryCache.getInstance().getServerTime());
        currentBookingMemoryCache.setBeginTime(ServerTimeMemoryCache.getInstance().getServerTime());
        currentBookingMemoryCache.changeBookingStateToOnTrip();
        Booking booking = currentBookingMemoryCache.get();
        // With no cached booking the method returns before the loading dialog or the busy status,
        // so neither is set.
        if (booking == null) {
            Logger.e(TAG, "startTripWithBiddedBooking: booking is null");
            return;
        }
        tripEventBus.emitShowLoadingDialog();
        // The car is marked busy locally before the server answers, and a failure does not revert
        // it.
        carMemoryCache.changeStatusToBusy();
        startTripSubscription = bookingServices.startTripWithBiddedBooking(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        startTripSubscription.unsubscribe();
                        // Failure only refreshes the UI and logs, so the booking stays in the
                        // on-trip state in the cache.
                        tripEventBus.emitUpdateUI();
                        Logger.e(TAG, "startTripWithBiddedBooking: " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        startTripSubscription.unsubscribe();
                        tripEventBus.emitUpdateUI();
                        // When isEcvPayment() holds, a successful start also asks the UI to show
                        // the payment confirmation dialog.
                        if (currentBookingMemoryCache.isEcvPayment()) {
                            tripEventBus.emitToShowConfirmPaymentDialog();
                        }
                    }
                });
    }

    @Override
    public void validatePassCode() {
        Booking booking = currentBookingMemoryCache.get();
        if (booking == null) {
            Logger.e(TAG, "validatePassCode: booking is null");
            return;
        }
        // Passes the order id, the pass-code failure flag, the confirm time and the retry count
        // from the cached booking. The response changes no state, and errors are only logged.
        validatePassCodeSubscription = bookingServices.validatePassCode(booking.getOrderID(),
                booking.isPassCodeFail(),
                booking.getPassCodeConfirmAt(),
                booking.getPassCodeRetryTime())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        validatePassCodeSubscription.unsubscribe();
                        Logger.e(TAG, "validatePassCode: " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        validatePassCodeSubscription.unsubscribe();
                    }
                });
    }

    @Override
    public void endTripWithBiddedBooking(Meter meter) {
        // The final meter data, the end time and, when a location is known, the drop-off point are
        // written before the booking is read for the request. A null location leaves the previous
        // drop-off as it was.
        currentBookingMemoryCache.updateBookingData(meter);
        currentBookingMemoryCache.setEndTime(ServerTimeMemoryCache.getInstance().getServerTime());
        LatLng dropOff = currentLocationMemoryCache.getLatestLatLng();
        if (dropOff != null)
            currentBookingMemoryCache.updateDropOff(dropOff);
        tripEventBus.emitShowLoadingDialog();

        Booking booking = currentBookingMemoryCache.get();
        endTripSubscription = bookingServices.endTripWithBiddedBooking(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the booking is dropped from the cache and the car returns to
                        // vacant, even though the server did not accept the end.
                        endTripSubscription.unsubscribe();
                        tripEventBus.emitUpdateUI();
                        currentBookingMemoryCache.clear();
                        carMemoryCache.changeStatusToVacant();
                        Logger.e(TAG, "endTripHandler: " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        // On success only the UI is refreshed, and this method neither clears the
                        // current booking nor changes car status.
                        endTripSubscription.unsubscribe();
                        tripEventBus.emitUpdateUI();
                    }
                });
    }

    @Override
    public void resumeCurrentTrip(Meter meter) {
        // Restores busy status and refreshes the UI without any request. The meter argument is not
        // read.
        carMemoryCache.changeStatusToBusy();
        tripEventBus.emitUpdateUI();
    }

    @Override
    public void startBingoTrip(Meter meter) {
        // A bingo booking is built from the current location, so without a known location the
        // method logs and returns before any state changes.
        LatLng pickup = currentLocationMemoryCache.getLatestLatLng();
        if (pickup == null) {
            Logger.e(TAG, "startBingoTrip: pick up is null");
            return;
        }
        tripEventBus.emitShowLoadingDialog();
        carMemoryCache.changeStatusToBusy();
        // The request sends whatever the cache holds after createBingoBooking(pickup, meter).
        currentBookingMemoryCache.createBingoBooking(pickup, meter);
        Booking booking = currentBookingMemoryCache.get();

        startTripSubscription = bookingServices.startBingoTrip(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        startTripSubscription.unsubscribe();
                        // Failure keeps the busy status and the created booking, and it only
                        // refreshes the UI and logs.
                        tripEventBus.emitUpdateUI();
                        Logger.e(TAG, "startBingoTrip: " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        startTripSubscription.unsubscribe();
                        tripEventBus.emitUpdateUI();
                    }
                });
    }

    @Override
    public void endBingoTrip(Meter meter) {
        // The preparation matches endTripWithBiddedBooking: meter data, end time and, if known,
        // drop-off are written before the booking is read.
        currentBookingMemoryCache.updateBookingData(meter);
        currentBookingMemoryCache.setEndTime(ServerTimeMemoryCache.getInstance().getServerTime());
        LatLng dropOff = currentLocationMemoryCache.getLatestLatLng();
        if (dropOff != null)
            currentBookingMemoryCache.updateDropOff(dropOff);
        tripEventBus.emitShowLoadingDialog();

        Booking booking = currentBookingMemoryCache.get();
        endTripSubscription = bookingServices.endBingoTrip(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failure resets the current booking and car status before releasing the
                        // subscription, as the bidded end flow does.
                        currentBookingMemoryCache.clear();
                        carMemoryCache.changeStatusToVacant();
                        endTripSubscription.unsubscribe();
                        tripEventBus.emitUpdateUI();
                        Logger.e(TAG, "endTripHandler: " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        endTripSubscription.unsubscribe();
                        tripEventBus.emitUpdateUI();
                    }
                });
    }

    @Override
    public void stopTrip(Meter meter) {
        // Records the meter data and moves the car to ending status locally. This method sends no
        // request.
        currentBookingMemoryCache.updateBookingData(meter);
        carMemoryCache.changeStatusToEnding();
        tripEventBus.emitUpdateUI();
    }

    @Override
    public void convertToTwoStepBooking(Meter meter) {
        // Finalizes meter data, end time and drop-off as an end flow does, but sends nothing. The
        // booking moves to the two-step cache, the current booking cache is cleared and the car
        // becomes vacant, so that endTwoStepBooking can submit the booking later.
        currentBookingMemoryCache.updateBookingData(meter);
        currentBookingMemoryCache.setEndTime(ServerTimeMemoryCache.getInstance().getServerTime());
        currentBookingMemoryCache.updateDropOff(currentLocationMemoryCache.getLatestLatLng());

        Booking booking = currentBookingMemoryCache.get();

        twoStepBookingMemoryCache.set(booking);
        currentBookingMemoryCache.clear();
        carMemoryCache.changeStatusToVacant();
        tripEventBus.emitUpdateUI();
    }

    @Override
    public void endTwoStepBooking() {
        Booking booking = twoStepBookingMemoryCache.get();
        // With no parked booking, only a UI refresh and a log happen, and no loading dialog is
        // shown.
        if (booking == null) {
            Logger.e(TAG, "booking is null");
            tripEventBus.emitUpdateUI();
            return;
        }
        tripEventBus.emitShowLoadingDialog();
        // isBingoBooking() picks the endpoint. Both branches share endTripObserver, so the
        // two-step cache is cleared whether the server accepts or rejects the end.
        if (booking.isBingoBooking()) {
            endTripSubscription = bookingServices.endTwoStepBingoTrip(booking)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(endTripObserver);
        } else {
            endTripSubscription = bookingServices.endTwoStepTripWithBiddedBooking(booking)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(endTripObserver);
        }
    }

    /**
     * Raw Observer shared by both two-step end requests. Unlike the per-call observers, it clears
     * only the two-step cache and leaves the current booking and car status untouched.
     */
    private Observer endTripObserver = new Observer() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Logger.e(TAG, "endTripHandler: " + e.getMessage());
            endTripSubscription.unsubscribe();
            twoStepBookingMemoryCache.clear();
            tripEventBus.emitUpdateUI();
        }

        @Override
        public void onNext(Object o) {
            endTripSubscription.unsubscribe();
            twoStepBookingMemoryCache.clear();
            tripEventBus.emitUpdateUI();
        }
    };
}
