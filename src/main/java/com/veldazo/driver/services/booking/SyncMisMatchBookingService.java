/*
 * Sends a list of bookings, handed in through the start intent, to the server one request at a
 * time, and stops the service when the list runs out or a request fails. getInstance puts the list
 * into an intent as a Serializable extra. onStartCommand reads that extra into the dbBookings
 * queue and, when no request is in flight, calls syncDBBookingWithQueue, which pops the head and
 * passes it to submitBooking. submitBooking picks the endpoint by order ID. Each success callback,
 * delivered on the main thread, calls syncDBBookingWithQueue again, so the queue and
 * submitBookingSubscription are the shared state of a chain that ends in stopSelf.
 */
package com.veldazo.driver.services.booking;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sync booking that have been mismatched.
 */
public class SyncMisMatchBookingService extends Service {

    /**
     * Queue taken from the start intent's extra, drained from the head one booking at a time. It
     * is only touched on the main thread, where the starts and the request callbacks run.
     */
    private LinkedList<Booking> dbBookings;

    /**
     * Tag for every log line written by this service.
     */
    private static final String NAME = SyncMisMatchBookingService.class.getName();

    /**
     * Key that getInstance writes the list under and onStartCommand reads it back from; the two
     * must match.
     */
    private static final String EXTRA_BOOKINGS
            = "extract-mismatch-booking";

    /**
     * Set in onCreate, which Android runs before the first onStartCommand, so it is ready before
     * any request is made.
     */
    @Inject
    BookingServices bookingServices;
    /**
     * Non-null and still subscribed means a request is in flight; onStartCommand checks this
     * before starting a new chain.
     */
    private Subscription submitBookingSubscription;


    public SyncMisMatchBookingService() {
    }

    /**
     * The cast throws ClassCastException unless the list passed in implements Serializable, and
     * its bookings must be serializable for the extra to be written.
     */
    public static Intent getInstance(Context context, List<Booking> dbBookings) {
        Intent intent = new Intent(context, SyncMisMatchBookingService.class);
        intent.putExtra(EXTRA_BOOKINGS, (Serializable) dbBookings);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(NAME, "onCreate");
        DriverApplication application = (DriverApplication) getApplication();
        // Injection must finish here, because onStartCommand uses bookingServices as soon as a
        // start arrives.
        application.getComponent().inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(NAME, "onStartCommand");
        // A null intent or an empty or missing list starts no work.
        if (intent != null) {
            List<Booking> dbBookings = (List<Booking>) intent.getSerializableExtra(EXTRA_BOOKINGS);
            if (dbBookings != null && dbBookings.size() > 0) {
                // A new start while a pass is running replaces the queue; the request already in
                // flight still completes, and its callback goes on with the new queue.
                this.dbBookings = convertToLinkedList(dbBookings);
                // Begin sync data, unless a request is in flight.
                if (submitBookingSubscription == null || submitBookingSubscription.isUnsubscribed()) {
                    // For example, a start with three bookings pops the first and sends it,
                    // leaving two queued; each success pops one more until the queue is empty.
                    syncDBBookingWithQueue();
                }
            }
        }

        // Don't auto start service.
        return START_NOT_STICKY;
    }

    /**
     * Sync data with queue.
     */
    private void syncDBBookingWithQueue() {
        // An empty queue, whether at the start or after the last success, ends the service.
        if (dbBookings != null && dbBookings.size() > 0) {
            Logger.d(NAME, "Bookings must be sync: " + dbBookings.size());
            // pop removes the head before it is sent, so a booking whose request fails is not put
            // back.
            submitBooking(dbBookings.pop());
        } else {
            Logger.d(NAME, "syncDBBookingWithQueue no data to sync/sync is done");
            stopSelf();
        }
    }

    /**
     * Try submit payload to server.
     */
    private void submitBooking(final Booking dbBooking) {
        // A null entry is skipped and the next one is tried at once.
        if (dbBooking == null) {
            Logger.e(NAME, "submitBooking have null input data");
            syncDBBookingWithQueue();
        } else {
            Logger.d(NAME, "Sync booking: " + dbBooking.getBeginTime());
            // Sync origins data to server.
            if(dbBooking.getOrderID() == 0) {
                submitBingoBooking(dbBooking);
            } else {
                submitBiddedBooking(dbBooking);
            }
        }
    }

    private void submitBingoBooking(Booking dbBooking) {
        // Subscribing on io keeps the request off the main thread. Observing on the main thread
        // runs the callbacks on the same thread as onStartCommand, so the queue and subscription
        // fields are never touched from two threads at once.
        submitBookingSubscription = bookingServices.syncEndBingoTrip(dbBooking)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    // The next request is started from this callback rather than from a loop, so
                    // requests never overlap.
                    @Override
                    public void onNext(NoContentResponse response) {
                        // Log synced booking.
                        Logger.d(NAME, String.format("synced booking: BeginTime %s", dbBooking.getBeginTime()));
                        // Remove Subscription.
                        submitBookingSubscription.unsubscribe();
                        // Go sync other next item.
                        syncDBBookingWithQueue();
                    }

                    // A failure ends the whole pass: stopSelf runs and the bookings still queued
                    // are not sent.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(NAME, e.getMessage());
                        // Remove Subscription.
                        submitBookingSubscription.unsubscribe();
                        stopSelf();
                    }
                });
    }

    /**
     * Same chain as submitBingoBooking, calling the bidded-booking endpoint instead.
     */
    private void submitBiddedBooking(Booking dbBooking) {
        submitBookingSubscription = bookingServices.syncEndTripWithBiddedBooking(dbBooking)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onNext(NoContentResponse response) {
                        // Log synced booking.
                        Logger.d(NAME, String.format("synced booking: BeginTime %s", dbBooking.getBeginTime()));
                        // Remove Subscription.
                        submitBookingSubscription.unsubscribe();
                        // Go sync other next item.
                        syncDBBookingWithQueue();
                    }

                    // As with the bingo request, an error stops the service without trying the
                    // rest of the queue.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(NAME, e.getMessage());
                        // Remove Subscription.
                        submitBookingSubscription.unsubscribe();
                        stopSelf();
                    }
                });
    }

    /**
     * Convert from List to LinkedList.
     */
    private LinkedList<Booking> convertToLinkedList(List<Booking> dbBookings) {
        // Builds a new list, so later changes to the caller's list do not reach the queue; null or
        // empty input gives an empty list.
        LinkedList<Booking> bookingSources = new LinkedList<>();

        if (dbBookings != null && dbBookings.size() > 0) {
            bookingSources = new LinkedList<>();
            for (Booking source : dbBookings) {
                bookingSources.add(source);
            }

            return bookingSources;
        }
        return bookingSources;
    }
}
