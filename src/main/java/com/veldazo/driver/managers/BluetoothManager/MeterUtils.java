/*
 * Takes a buffer of concatenated get-command meter records, parses each into a Meter and
 * reconciles it with the stored bookings. A meter whose start lies within five seconds of a
 * booking's begin time updates that booking if it is still in the App data state. A meter with no
 * such booking becomes a new booking. Either way the booking is written to the local database
 * first and then sent to the server on the io scheduler, where success marks it synced. The
 * database read blocks, so handleRequestDataResponse runs synchronously up to the push.
 */
package com.veldazo.driver.managers.BluetoothManager;

import android.text.TextUtils;
import android.util.Log;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Meter;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MeterUtils {

    private static final String TAG = MeterUtils.class.getSimpleName();

    /**
     * Tolerance in milliseconds for matching start times, applied on either side.
     */
    private static final long MATCH_WINDOW_MILLIS = 5000L;

    /**
     * Records are fixed-width slices of METER_GET_DATA_LENGTH characters. Processing stops at the
     * first record that does not begin with the B1 or C1 code, and everything after it is dropped;
     * null or empty input returns without touching the database.
     */
    public static void handleRequestDataResponse(String currentReceiverHex,
                                                 DBBookingManager dbBookingManager,
                                                 BookingServices bookingServices,
                                                 CurrentLocationMemoryCache locationMemoryCache) {

        if (TextUtils.isEmpty(currentReceiverHex)) {
            return;
        }

        // skip leading 192-char records that do not start with B1
        while (!TextUtils.isEmpty(currentReceiverHex)
                && !currentReceiverHex.toLowerCase().startsWith(Constants.GET_DATA_CODE_B1)
                && currentReceiverHex.length() > Constants.METER_GET_DATA_LENGTH) {
            // The skip loop stops once at most one record's length remains, so a last record is
            // kept even if it is not B1; the length check and the main loop then decide what
            // happens to it.
            currentReceiverHex = currentReceiverHex.substring(Constants.METER_GET_DATA_LENGTH, currentReceiverHex.length());
        }

        // Fewer characters than one record means no complete record is left to parse.
        if (currentReceiverHex.length() < Constants.METER_GET_DATA_LENGTH) {
            Logger.d(TAG, "wrong format data from meter");
            return;
        }

        List<Meter> meters = new ArrayList<>();

        // Codes are compared against the lowercased buffer, so a match needs the constant to equal
        // that lowercased prefix.
        while ((currentReceiverHex.toLowerCase().startsWith(Constants.GET_DATA_CODE_B1) ||
                currentReceiverHex.toLowerCase().startsWith(Constants.GET_DATA_CODE_C1)) && currentReceiverHex.length() >= Constants.METER_GET_DATA_LENGTH) {
            String meterAsHex = currentReceiverHex.substring(0, Constants.METER_GET_DATA_LENGTH);
            currentReceiverHex = currentReceiverHex.substring(Constants.METER_GET_DATA_LENGTH, currentReceiverHex.length());
            Meter meter = MeterParser.convertFromGetCommand(meterAsHex);
            // A record with the wrong token count is logged and skipped, and later records are
            // still read.
            if (meter == null) {
                Logger.e(TAG, "handleRequestDataResponse: parse meter data error");
                Logger.e(TAG, meterAsHex);
            } else {
                // only add booking as B1
                if (meterAsHex.toLowerCase().startsWith(Constants.GET_DATA_CODE_B1)) {
                    meters.add(meter);
                    Log.e(TAG, "added: " + meterAsHex);
                } else
                    Log.d(TAG, "canceled: " + meterAsHex);
            }
        }

        // The bookings are loaded once, before the loop, so bookings inserted for earlier meters
        // in this batch are not in the list that checkMatched searches.
        List<Booking> bookings = dbBookingManager.getAllBookings().toBlocking().first();

        for (Meter meter : meters) {
            Booking bookingMatch = checkMatched(meter, bookings);

            // A matched booking in any data state other than App is left unchanged.
            if (bookingMatch != null) {
                if (bookingMatch.getDataState().equalsIgnoreCase(Booking.DataState.App))
                    updateBooking(meter, bookingMatch, locationMemoryCache, bookingServices, dbBookingManager);

            } else
                insertBooking(meter, locationMemoryCache, bookingServices, dbBookingManager);
        }
    }

    /**
     * A booking with a positive order id goes through the bidded end-trip call, and any other
     * booking through endBingoTrip. A failure is only logged and nothing marks the booking synced;
     * a success calls markSyncedBooking.
     */
    private static void pushToServer(final Booking booking,
                                     BookingServices bookingServices,
                                     final DBBookingManager dbBookingManager) {
        Observable<NoContentResponse> observable;
        if(booking.getOrderID() > 0)
            observable = bookingServices.endTripWithBiddedBooking(booking);
        else
            observable = bookingServices.endBingoTrip(booking);

        // subscribeOn moves the request onto the io scheduler, so this method returns before the
        // server answers.
        observable.subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "push booking fail");
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        Log.d(TAG, "push booking success");
                        dbBookingManager.markSyncedBooking(booking);
                    }
                });
    }

    /**
     * Keeps the booking's begin time and overwrites its end time, fare and raw meter hex. Drop-off
     * coordinates come from the current location only when both are exactly zero.
     */
    public static void updateBooking(Meter meter, Booking booking,
                                     CurrentLocationMemoryCache locationMemoryCache,
                                     BookingServices bookingServices,
                                     final DBBookingManager dbBookingManager) {

        if(booking.getDropOffLat() == 0 && booking.getDropOffLng() == 0) {
            booking.setDropOffLat(locationMemoryCache.getLatitude());
            booking.setDropOffLng(locationMemoryCache.getLongitude());
        }

        // The data state becomes Synced before the server call, so a later batch will not update
        // this booking again, even if the push fails.
        booking.setDataState(Booking.DataState.Synced);

        // update booking with data from meter
        booking.setEndTime(meter.getEndTime());
        booking.setFare(meter.getFare());
        booking.setMeterAsHex(meter.getMeterAsHex());

        // update to database
        booking.setSyncState(false);
        // The sync flag is cleared here and set again only by markSyncedBooking after the server
        // accepts the push.
        dbBookingManager.updateBooking(booking);

        pushToServer(booking, bookingServices, dbBookingManager);
    }

    /**
     * Creates a booking from meter data alone, in the Meter data state, with the drop-off taken
     * from the current cached location.
     */
    public static void insertBooking(Meter meter,
                                     CurrentLocationMemoryCache locationMemoryCache,
                                     BookingServices bookingServices, final DBBookingManager dbBookingManager) {
        // insert new booking to DB
        Booking booking = new Booking();
        booking.setBeginTime(meter.getStartTime());
        booking.setEndTime(meter.getEndTime());
        booking.setDropOffLat(locationMemoryCache.getLatitude());
        booking.setDropOffLng(locationMemoryCache.getLongitude());
        booking.setFare(meter.getFare());
        booking.setMeterAsHex(meter.getMeterAsHex());
        booking.setDataState(Booking.DataState.Meter);

        // The returned row id is copied into the entity before the push, so markSyncedBooking
        // later receives a booking that carries its database id.
        long id = dbBookingManager.insertBooking(booking, false);
        booking.setId(id);

        pushToServer(booking, bookingServices, dbBookingManager);
    }

    /**
     * Returns the first booking, in list order, whose begin time falls within the window; returns
     * null for a null or empty list or when none matches.
     */
    public static Booking checkMatched(Meter meter, List<Booking> onGoing) {
        if (onGoing != null && onGoing.size() > 0) {

            for (Booking booking : onGoing) {
                if (isMatched(meter.getStartTime(), booking.getBeginTime())) return booking;
            }

        }
        return null;
    }

    /**
     * True when the two times differ by at most MATCH_WINDOW_MILLIS; each side of the OR alone
     * states that same condition. For example, 10000 and 15000 match, while 10000 and 15001 do
     * not.
     */
    public static boolean isMatched(long t1_begin, long t2_begin) {
        return ((t1_begin + MATCH_WINDOW_MILLIS >= t2_begin)) && (t2_begin >= (t1_begin - MATCH_WINDOW_MILLIS))
                ||
                ((t2_begin + MATCH_WINDOW_MILLIS >= t1_begin)) && (t1_begin >= (t2_begin - MATCH_WINDOW_MILLIS));
    }
}
