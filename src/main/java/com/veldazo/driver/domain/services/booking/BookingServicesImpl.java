/*
 * Sends the driver's booking actions to the server (bidding, declining, confirming, cancelling,
 * pass-code results, trip start and end, bid timeout and the nearby-rider lookup), each as an Rx
 * Observable. Each one is built with Observable.create, so the request is only made when something
 * subscribes, and each subscription makes it again. Most request values come from injected memory
 * caches and the ServerTimeMemoryCache singleton. The trip start and end methods also keep a local
 * database copy of the booking through checkToSyncInLocalDB: they mark it unsynced before the
 * request and synced from the response callback given to handleResponse. The sync* methods resend
 * a stored booking's end using its own shift, driver and car, and do not touch the local database.
 */
package com.veldazo.driver.domain.services.booking;

import android.text.TextUtils;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.forms.EndBookingForm;
import com.veldazo.driver.domain.forms.StartBookingForm;
import com.veldazo.driver.domain.responses.ListRiderResponse;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.Booking;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BookingServicesImpl extends BaseServices implements BookingServices {
    /**
     * Value sent as the last argument of the timeout request; timeout(int) always passes this one.
     */
    private static final int BID_TIMEOUT_STATUS_FOREGROUND = 1;
    private static final int BID_TIMEOUT_STATUS_BACKGORUND = 2;

    /**
     * The injector fills these fields after the empty constructor runs, so none of them may be
     * read from inside the constructor.
     */
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    CurrentLocationMemoryCache currentLocationMemoryCache;
    @Inject
    CarMemoryCache carMemoryCache;
    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;
    @Inject
    BookingAPIs bookingAPIs;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    DBBookingManager dbBookingManager;

    @Inject
    public BookingServicesImpl() {

    }

    @Override
    public Observable<NoContentResponse> bidingBooking(int orderId) {
        // The driver id, location, car status and server time are read when the Observable is
        // subscribed, not when bidingBooking is called, so a late subscriber sends the newer
        // position.
        return Observable.create(subscriber ->
                handleResponse(bookingAPIs.bidingBooking(userMemoryCache.getDriverId(),
                        orderId,
                        currentLocationMemoryCache.getLatitude(),
                        currentLocationMemoryCache.getLongitude(),
                        carMemoryCache.getCarStatusString(),
                        ServerTimeMemoryCache.getInstance().getServerTime()),
                        null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> declineBooking(int orderId) {
        // Declining sends the same identity, location and time as a bid but no car status.
        return Observable.create(subscriber ->
                handleResponse(bookingAPIs.declineBooking(userMemoryCache.getDriverId(),
                        orderId,
                        currentLocationMemoryCache.getLatitude(),
                        currentLocationMemoryCache.getLongitude(),
                        ServerTimeMemoryCache.getInstance().getServerTime()),
                        null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> confirmBooking(int orderId) {
        // Same arguments as a bid, so the server gets the car status as it stands at the moment of
        // confirmation.
        return Observable.create(subscriber ->
                handleResponse(bookingAPIs.confirmBooking(userMemoryCache.getDriverId(),
                        orderId,
                        currentLocationMemoryCache.getLatitude(),
                        currentLocationMemoryCache.getLongitude(),
                        carMemoryCache.getCarStatusString(),
                        ServerTimeMemoryCache.getInstance().getServerTime()),
                        null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> cancelRide(int orderID) {
        // Cancelling sends the car number where bid and confirm send the car status string.
        return Observable.create(subscriber -> handleResponse(bookingAPIs.cancelRide(userMemoryCache.getDriverId(),
                orderID,
                currentLocationMemoryCache.getLatitude(),
                currentLocationMemoryCache.getLongitude(),
                carMemoryCache.getCarNo(),
                ServerTimeMemoryCache.getInstance().getServerTime()),
                null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> validatePassCode(int orderID, boolean isPassCodeFail, long passCodeConfirmAt, int passCodeRetryTime) {
        // The API takes the location first and the driver id third, unlike the other calls; the
        // pass-code outcome, confirm time and retry count come from the caller unchanged.
        return Observable.create(subscriber -> handleResponse(bookingAPIs.validatePassCode(currentLocationMemoryCache.getLatitude(),
                currentLocationMemoryCache.getLongitude(),
                userMemoryCache.getDriverId(),
                carMemoryCache.getCarNo(),
                ServerTimeMemoryCache.getInstance().getServerTime(),
                orderID,
                isPassCodeFail,
                passCodeConfirmAt,
                passCodeRetryTime),
                null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> startTripWithBiddedBooking(Booking booking) {
        // The form is built when the method is called, not at subscription, so it holds the
        // caches' values at that moment; the trip start position is the driver's current location.
        StartBookingForm startBookingForm = new StartBookingForm(shiftMemoryCache.getShiftID(),
                userMemoryCache.getDriverId(),
                carMemoryCache.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getOrderID(),
                currentLocationMemoryCache.getLatitude(),
                currentLocationMemoryCache.getLongitude(),
                booking.getCreatedAt(),
                booking.getBeginTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
                booking.getMeterAsHex(),
                booking.getDataState());

        // The local write and the request both run on the subscribing thread, and the database
        // read inside checkToSyncInLocalDB blocks that thread.
        return Observable.create(subscriber -> {
             // Writes the local record with sync state false first, so it exists locally even if
             // the request never gets a response; the response callback then sets it to true.
             checkToSyncInLocalDB(booking, false);
                handleResponse(bookingAPIs.startTripWithBiddedBooking(startBookingForm), response -> checkToSyncInLocalDB(booking, true), null, subscriber);
        });
    }


    @Override
    public Observable<NoContentResponse> endTripWithBiddedBooking(Booking booking) {
        // Holds the order id and the three pass-code fields, which the bingo end form leaves out;
        // the end time sent is the server time at call time, while begin and end times come from
        // the booking.
        EndBookingForm endBookingForm = new EndBookingForm(shiftMemoryCache.getShiftID(),
                userMemoryCache.getDriverId(),
                carMemoryCache.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getWayPointPolyline(),
                booking.getOrderID(),
                booking.getDropOffLat(),
                booking.getDropOffLng(),
                booking.getPickupLat(),
                booking.getPickupLng(),
                ServerTimeMemoryCache.getInstance().getServerTime(),
                booking.getFare(),
                booking.getExtraFare(),
                booking.getHireKm(),
                booking.getBeginTime(),
                booking.getEndTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
                booking.getMeterAsHex(),
                booking.isPassCodeFail(),
                booking.getPassCodeConfirmAt(),
                booking.getPassCodeRetryTime(),
                booking.getDataState());


        // The local update, the request and the cache changes all happen at subscription, in that
        // order.
        return Observable.create(subscriber -> {
            checkToSyncInLocalDB(booking, false);
            // Only this callback changes app state: the local record is marked synced, then the
            // current booking is cleared and the car is set to vacant.
            handleResponse(bookingAPIs.endTripWithBiddedBooking(endBookingForm), response -> {
                checkToSyncInLocalDB(booking, true);
                // Clearing the booking and freeing the car here, rather than before the request,
                // keeps the trip current until the server has answered.
                currentBookingMemoryCache.clear();
                carMemoryCache.changeStatusToVacant();
            }, null, subscriber);
        });
    }

    @Override
    public Observable<NoContentResponse> startBingoTrip(Booking booking) {
        // Unlike startTripWithBiddedBooking, the start position is the booking's pickup point, not
        // the driver's current location.
        StartBookingForm startBookingForm = new StartBookingForm(shiftMemoryCache.getShiftID(),
                userMemoryCache.getDriverId(),
                carMemoryCache.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getOrderID(),
                booking.getPickupLat(),
                booking.getPickupLng(),
                booking.getCreatedAt(),
                booking.getBeginTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
               booking.getMeterAsHex(),
                booking.getDataState());

        // Same order as the bidded start: the record is marked unsynced, the request is made, and
        // the record is marked synced from the response callback.
        return Observable.create(subscriber -> {
            checkToSyncInLocalDB(booking, false);
            handleResponse(bookingAPIs.startBingoTrip(startBookingForm), response -> checkToSyncInLocalDB(booking, true), null, subscriber);
        });
    }


    @Override
    public Observable<NoContentResponse> endBingoTrip(Booking booking) {
        // Bingo end form: the same values as the bidded end, but with no order id and no pass-code
        // fields.
        EndBookingForm endBookingForm = new EndBookingForm(shiftMemoryCache.getShiftID(),
                userMemoryCache.getDriverId(),
                carMemoryCache.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getWayPointPolyline(),
                booking.getDropOffLat(),
                booking.getDropOffLng(),
                booking.getPickupLat(),
                booking.getPickupLng(),
                ServerTimeMemoryCache.getInstance().getServerTime(),
                booking.getFare(),
                booking.getExtraFare(),
                booking.getHireKm(),
                booking.getBeginTime(),
                booking.getEndTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
                booking.getMeterAsHex(),
                booking.getDataState());

        return Observable.create(subscriber -> {

            checkToSyncInLocalDB(booking, false);

            // On response the local record is marked synced, and only then are the current booking
            // and the car's status reset.
            handleResponse(bookingAPIs.endBingoTrip(endBookingForm), response -> {

                checkToSyncInLocalDB(booking, true);

                currentBookingMemoryCache.clear();
                carMemoryCache.changeStatusToVacant();

            }, null, subscriber);

        });
    }


    @Override
    public Observable<ListRiderResponse> getNearbyRider(double lat, double lng) {
        // Passes the caller's coordinates straight through; it reads no cache and writes nothing
        // locally.
        return Observable.create(subscriber -> handleResponse(bookingAPIs.getNearbyRider(lat, lng), null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> timeout(int orderId) {
        // Reports a bid that ran out for this order, with the driver's current location and the
        // foreground status value (1).
        return Observable.create(subscriber -> {
            handleResponse(bookingAPIs.timeout(carMemoryCache.getCarNo(),
                    userMemoryCache.getDriverId(),
                    orderId,
                    currentLocationMemoryCache.getLatitude(),
                    currentLocationMemoryCache.getLongitude(),
                    ServerTimeMemoryCache.getInstance().getServerTime(),
                    BID_TIMEOUT_STATUS_FOREGROUND),
                    null, null, subscriber);
        });
    }

    @Override
    public Observable<NoContentResponse> syncEndBingoTrip(Booking booking) {

        // Shift, driver and car come from the stored booking, so a trip recorded in an earlier
        // shift is sent under its own identity; phone, name, avatar, rating and region still come
        // from the current caches.
        EndBookingForm endBookingForm = new EndBookingForm(booking.getShiftId(),
                booking.getDriverNo(),
                booking.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getWayPointPolyline(),
                booking.getDropOffLat(),
                booking.getDropOffLng(),
                booking.getPickupLat(),
                booking.getPickupLng(),
                ServerTimeMemoryCache.getInstance().getServerTime(),
                booking.getFare(),
                booking.getExtraFare(),
                booking.getHireKm(),
                booking.getBeginTime(),
                booking.getEndTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
                booking.getMeterAsHex(),
                booking.getDataState());
        // No checkToSyncInLocalDB call and no cache changes: the request is sent and its result
        // goes only to the subscriber.
        return Observable.create(subscriber -> handleResponse(bookingAPIs.endBingoTrip(endBookingForm), null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> syncEndTripWithBiddedBooking(Booking booking) {
        // The bidded counterpart of syncEndBingoTrip; it keeps the order id and pass-code fields,
        // and the timestamp is the server time now, not the trip's end time.
        EndBookingForm endBookingForm = new EndBookingForm(booking.getShiftId(),
                booking.getDriverNo(),
                booking.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getWayPointPolyline(),
                booking.getOrderID(),
                booking.getDropOffLat(),
                booking.getDropOffLng(),
                booking.getPickupLat(),
                booking.getPickupLng(),
                ServerTimeMemoryCache.getInstance().getServerTime(),
                booking.getFare(),
                booking.getExtraFare(),
                booking.getHireKm(),
                booking.getBeginTime(),
                booking.getEndTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
                booking.getMeterAsHex(),
                booking.isPassCodeFail(),
                booking.getPassCodeConfirmAt(),
                booking.getPassCodeRetryTime(),
                booking.getDataState());

        // As in syncEndBingoTrip, the local database, the current booking and the car status are
        // left as they are.
        return Observable.create(subscriber -> handleResponse(bookingAPIs.endTripWithBiddedBooking(endBookingForm), null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> endTwoStepBingoTrip(Booking booking) {
        // Builds the same form as endBingoTrip from the current shift, driver and car.
        EndBookingForm endBookingForm = new EndBookingForm(shiftMemoryCache.getShiftID(),
                userMemoryCache.getDriverId(),
                carMemoryCache.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getWayPointPolyline(),
                booking.getDropOffLat(),
                booking.getDropOffLng(),
                booking.getPickupLat(),
                booking.getPickupLng(),
                ServerTimeMemoryCache.getInstance().getServerTime(),
                booking.getFare(),
                booking.getExtraFare(),
                booking.getHireKm(),
                booking.getBeginTime(),
                booking.getEndTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
                booking.getMeterAsHex(),
                booking.getDataState());

        // Unlike endBingoTrip, the response callback only marks the record synced; the current
        // booking and the car status stay as they are.
        return Observable.create(subscriber -> {
            checkToSyncInLocalDB(booking, false);
            handleResponse(bookingAPIs.endBingoTrip(endBookingForm), response -> checkToSyncInLocalDB(booking, true), null, subscriber);
        });
    }

    @Override
    public Observable<NoContentResponse> endTwoStepTripWithBiddedBooking(Booking booking) {
        // Unlike endTripWithBiddedBooking, this two-step end neither clears the current booking
        // nor changes the car status.
        EndBookingForm endBookingForm = new EndBookingForm(shiftMemoryCache.getShiftID(),
                userMemoryCache.getDriverId(),
                carMemoryCache.getCarNo(),
                userMemoryCache.getDriverPhone(),
                userMemoryCache.getDriverName(),
                userMemoryCache.getDriverAvatar(),
                userMemoryCache.getDriverRating(),
                shiftMemoryCache.getRegionId(),
                booking.getWayPointPolyline(),
                booking.getOrderID(),
                booking.getDropOffLat(),
                booking.getDropOffLng(),
                booking.getPickupLat(),
                booking.getPickupLng(),
                ServerTimeMemoryCache.getInstance().getServerTime(),
                booking.getFare(),
                booking.getExtraFare(),
                booking.getHireKm(),
                booking.getBeginTime(),
                booking.getEndTime(),
                booking.getMeterTripID(),
                booking.getTariffID(),
                booking.getBasicFare(),
                booking.getMeterAsHex(),
                booking.isPassCodeFail(),
                booking.getPassCodeConfirmAt(),
                booking.getPassCodeRetryTime(),
                booking.getDataState());


        // The local record is marked unsynced before the request and synced from the response
        // callback, with no other state change.
        return Observable.create(subscriber -> {
            checkToSyncInLocalDB(booking, false);
            handleResponse(bookingAPIs.endTripWithBiddedBooking(endBookingForm), response -> checkToSyncInLocalDB(booking, true), null, subscriber);
        });
    }

    // Updates the locally stored bookings that share this begin time, or inserts the booking if none exist.
    private synchronized void checkToSyncInLocalDB(Booking booking, boolean sync) {
        // Matching is by begin time alone, so every stored booking with the same begin time is
        // updated; toBlocking().first() holds the caller's thread until the query emits, and the
        // method being synchronized keeps two subscriptions from interleaving their read and
        // write.
        List<Booking> bookingList = dbBookingManager.getBookingWithTime(booking.getBeginTime()).toBlocking().first();

        // A null or empty result is treated as no stored record, and the booking is inserted
        // instead.
        if (bookingList != null && bookingList.size() > 0) {
            for (Booking book: bookingList) {
                // The sync flag is applied to every match, whatever else changes.
                book.setSyncState(sync);
                // Drop-off is copied only when both coordinates are present (non-zero, so south
                // and west of zero count too); a missing one leaves the stored drop-off unchanged.
                if (booking.getDropOffLat() != 0 && booking.getDropOffLng() != 0) {
                    book.setDropOffLat(booking.getDropOffLat());
                    book.setDropOffLng(booking.getDropOffLng());
                }

                // A zero or negative end time, as a booking at trip start may carry, leaves the
                // stored end time as it is; for example, a start with end time 0 over a record
                // ending at 1500 keeps 1500.
                if (booking.getEndTime() > 0) {
                    book.setEndTime(booking.getEndTime());
                }

                // Fare and extra fare are only overwritten by positive values, so a later update
                // without a fare cannot reset a stored one to zero.
                if (booking.getFare() > 0) {
                    book.setFare(booking.getFare());
                }

                if (booking.getExtraFare() > 0) {
                    book.setExtraFare(booking.getExtraFare());
                }

                // A null or empty data state keeps the stored one.
                if (!TextUtils.isEmpty(booking.getDataState())) {
                    book.setDataState(booking.getDataState());
                }

                // Addresses and payment method are copied without a check, so a null in the
                // incoming booking overwrites the stored value.
                book.setPickupAddress(booking.getPickupAddress());
                book.setDropOffAddress(booking.getDropOffAddress());
                book.setPaymentMethod(booking.getPaymentMethod());

                dbBookingManager.updateBooking(book);
            }
        } else {
            // The new row is stored with the caller's flag, so a first sighting from a response
            // callback is inserted already marked synced.
            dbBookingManager.insertBooking(booking, sync);
        }
    }
}
