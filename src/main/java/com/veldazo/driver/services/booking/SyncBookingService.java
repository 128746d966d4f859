package com.veldazo.driver.services.booking;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.ServerError;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.utilities.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Perform sync booking data with API.
 * <p/>
 * Sync flow:
 * 1. Load bookings not synced yet from database.
 * 2. Check bookings:
 * - has bookings and
 * - is on-line
 * -> sync them.
 * - off line or has no data
 * -> finish Service.
 * 3. Sync each booking to server one by one, then finish Service.
 */
public class SyncBookingService extends Service {
    /**
     * Queue of bookings still to send. It is filled once per load and drained from the head by
     * pop(), with only one request in flight at a time.
     */
    private LinkedList<Booking> dbBookings;
    private static final String NAME = SyncBookingService.class.getName();

    @Inject
    DBBookingManager dbBookingManager;
    @Inject
    BookingServices bookingServices;
    private Subscription getBookingSubscription;
    private Subscription submitBookingSubscription;

    @Inject
    Context applicationContext;

    public SyncBookingService() { }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(NAME, "onCreate");
        DriverApplication application = (DriverApplication) getApplication();
        application.getComponent().inject(this);

        // Loading starts in onCreate, so starting a service that is already running does not load
        // again. Only the first list is taken, so marking a booking synced, which runs the query
        // again, cannot start a second pass. Observing on io keeps the sync chain that follows off
        // the main thread.
        getBookingSubscription = dbBookingManager.getBookingsNotSyncYet()
                .take(1)
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<List<Booking>>() {
                    @Override
                    public void onNext(List<Booking> dbBookings) {
                        syncBookings(dbBookings);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(NAME, "onDestroy");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called when this service is started.
     *
     * @param intent  The intent object.
     * @param flags   required by function.
     * @param startId required by function.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(NAME, "onStartCommand");
        // START_STICKY lets the system recreate the service after killing it, which runs onCreate
        // and loads the unsynced bookings again.
        return START_STICKY;
    }

    /**
     * On receiver bookings from DB.
     * Do Sync for bookings.
     */
    private void syncBookings(List<Booking> bookings) {
        // The query is released once its first list has arrived.
        if(getBookingSubscription != null && !getBookingSubscription.isUnsubscribed()) {
            getBookingSubscription.unsubscribe();
        }

        // A null or empty list, or being offline, ends the service without any request. The
        // bookings stay unsynced until the next start.
        if (bookings == null || bookings.size() <= 0 || !DeviceUtils.isOnline(applicationContext)) {
            stopSelf();
            return;
        }

        // Create booking source for sync handler.
        dbBookings = convertToLinkedList(bookings);
        // Look up and begin sync data.
        syncDBBookingWithQueue();
    }

    /**
     * Sync data with queue.
     */
    private void syncDBBookingWithQueue() {
        // This runs again after each finished booking, so bookings are sent strictly in list order
        // and the service stops once the queue is empty.
        if (dbBookings != null && dbBookings.size() > 0) {
            Logger.d(NAME, "Bookings must be sync: " + dbBookings.size());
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
        // A null entry is skipped and the queue moves on; it does not end the pass.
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

    private void submitBingoBooking(final Booking dbBooking) {
        // The subscription is dropped inside onNext before the next booking's request replaces
        // this field.
        submitBookingSubscription = bookingServices.syncEndBingoTrip(dbBooking)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onNext(NoContentResponse response) {
                        // Remove Subscription.
                        submitBookingSubscription.unsubscribe();
                        // Log synced booking.
                        Logger.d(NAME, String.format("synced booking: BeginTime %s", dbBooking.getBeginTime()));
                        // Update status of items had been synced.
                        dbBookingManager.markSyncedBooking(dbBooking);
                        // Go sync other next item.
                        syncDBBookingWithQueue();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitBookingSubscription.unsubscribe();
                        // errorHandler decides whether to skip this booking or stop the pass.
                        SyncBookingService.this.errorHandler(e, dbBooking);
                    }
                });
    }

    private void  submitBiddedBooking(final Booking dbBooking) {
        submitBookingSubscription = bookingServices.syncEndTripWithBiddedBooking(dbBooking)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onNext(NoContentResponse response) {
                        // Remove Subscription.
                        submitBookingSubscription.unsubscribe();
                        // Log synced booking.
                        Logger.d(NAME, String.format("synced booking: BeginTime %s", dbBooking.getBeginTime()));
                        // Update status of items had been synced.
                        dbBookingManager.markSyncedBooking(dbBooking);
                        // Go sync other next item.
                        syncDBBookingWithQueue();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Remove Subscription.
                        submitBookingSubscription.unsubscribe();
                        SyncBookingService.this.errorHandler(e, dbBooking);
                    }
                });
    }

    /**
     * Handler error .
     */
    private void errorHandler(Throwable e, Booking dbBooking) {
        // A null throwable does nothing: the service neither moves on nor stops.
        if (e != null) {
            Logger.e(NAME, e.getMessage());
            // Only ServerError moves past a booking. Any other error ends the pass, and the
            // bookings still queued stay in the database for the next load.
            if (e instanceof ServerError) {
                // Server rejected the booking: drop it and go on with the next one.
                dbBookingManager.deleteBooking(dbBooking.getId());
                Logger.i(NAME, dbBooking.toString());

                syncDBBookingWithQueue();
            } else {
                // Booking stays unsynced in the database; stop for now.
                stopSelf();
            }
        }
    }

    /**
     * Convert from List to LinkedList.
     */
    private LinkedList<Booking> convertToLinkedList(List<Booking> dbBookings) {
        // Always returns a new list, empty for null or empty input, and keeps the input order, so
        // pop() sends bookings in load order.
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
