/*
 * Watches the signed-in driver's bookings node in Firebase and turns its events into event-bus
 * messages and memory-cache updates. initialize must run first: it needs a cached user and builds
 * the database reference, the event bus and the list of seen bookings. setupListeners then
 * attaches two listeners. The value listener sends the whole node as one list. The child listener
 * handles adds, changes and removals one booking at a time. Child events are checked against
 * bookingReceiveFromChildEvent, so duplicate adds are dropped and changes or removals for unseen
 * bookings are ignored. A new waiting offer goes to the bus, or, when the app is in the
 * background, it is cached and LaunchActivity is restarted.
 */
package com.veldazo.driver.services.firebases.FirebaseBooking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.AppState;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.uis.launch.LaunchActivity;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class FireBaseBookingManagerImpl implements FireBaseBookingManager {
    private static final String NAME = FireBaseBookingManagerImpl.class.getSimpleName();

    /**
     * Last path segment, appended after the driver id when the reference is built.
     */
    private static final String FIREBASE_BOOKINGS = "bookings";
    /**
     * Compared against serverTime minus createdAt, so both values must be in milliseconds for the
     * 5-minute reading to hold.
     */
    private static final int BOOKING_OFFER_TIME_OUT = 300000; // 5 minutes

    /**
     * Injected fields stay null until the members injector runs; the constructor sets none of
     * them.
     */
    @Inject
    Context applicationContext;
    @Inject
    CarMemoryCache carMemoryCache;
    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    ShiftMemoryCache shiftMemoryCache;

    /**
     * The bus, the reference and the list are created only in initialize and stay null when no
     * user is cached.
     */
    private FireBaseEventBus bookingEventBus;
    private Firebase bookingFireBase;
    /**
     * Bookings seen through child events, matched by Booking.equals; it gates duplicate adds and
     * decides whether a change or removal is acted on.
     */
    private List<Booking> bookingReceiveFromChildEvent;

    /**
     * Routes each per-booking event to addBooking, bookingUpdated or removeBooking; a reorder
     * changes no state.
     */
    private ChildEventListener FireBaseChildEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            addBooking(dataSnapshot);
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            bookingUpdated(dataSnapshot);
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            removeBooking(dataSnapshot);
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            if (dataSnapshot != null && !TextUtils.isEmpty(dataSnapshot.getKey())) {
                String bookingId = dataSnapshot.getKey();
                Logger.d(NAME, "onChildMoved: " + bookingId);
            } else {
                Logger.e(NAME, "onChildMoved: null input");
            }
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
            logFireBaseError(firebaseError);
        }
    };

    /**
     * Receives the whole bookings node when attached and after every change; exceptions are
     * printed so they do not propagate into the Firebase client.
     */
    private ValueEventListener FireBaseValueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                valueDataChange(dataSnapshot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
            logFireBaseError(firebaseError);
        }
    };

    /**
     * Left empty because the injector fills the fields after construction; the factory does both
     * steps.
     */
    @Inject
    public FireBaseBookingManagerImpl() {
    }

    /////////////////////////////// Init //////////////////////////////////

    @Override
    public void initialize() {
        // With no user, the reference stays null, so setupListeners and removeListeners do
        // nothing.
        User user = userMemoryCache.get();
        if (user != null) {
            // Re-initializing discards the seen list and replaces the reference, so call
            // removeListeners first: it detaches only from the current reference.
            bookingReceiveFromChildEvent = new ArrayList<>();
            bookingEventBus = FireBaseEventBus.newInstance();
            // Resulting path is base/drivers/<driverId>/bookings.
            bookingFireBase = new Firebase(String.format("%s/drivers/%s/%s", "https://driver-bookings.example", user.getDriverId(), FIREBASE_BOOKINGS));

            // Keeps the local copy of this node synced even while no listener is attached.
            bookingFireBase.keepSynced(true);
        }
    }

    @Override
    public void setupListeners() {
        if (bookingFireBase != null) {
            // Both listeners get the existing data on attach: the value listener as one full list,
            // the child listener as one onChildAdded per booking.
            bookingFireBase.addValueEventListener(FireBaseValueEventListener);
            bookingFireBase.addChildEventListener(FireBaseChildEventListener);
        }
    }

    @Override
    public void removeListeners() {
        Log.e("removelisteners", "remove listeners");
        if (bookingFireBase != null) {
            // Removal works only because the same listener instances that were added are passed
            // here; replacing these fields would leave the old listeners attached.
            bookingFireBase.removeEventListener(FireBaseValueEventListener);
            bookingFireBase.removeEventListener(FireBaseChildEventListener);
        }
    }

    /////////////////////////////// Methods //////////////////////////////////

    private void checkingAndEmitBookingAdded(Booking booking) {
        // Only waiting bookings are offered, and only while on shift with no current booking.
        if (booking != null
                && booking.getBiddingState() == Booking.BiddingStatus.Waiting
                && shiftMemoryCache.isOnShift()
                && !currentBookingMemoryCache.isHaveBooking()) {

            // Example: serverTime 1,000,400,000 and createdAt 1,000,000,000 differ by 400,000,
            // which is over 300,000, so the offer is only logged; a gap of exactly 300,000 is
            // still offered.
            long serverTime = ServerTimeMemoryCache.getInstance().getServerTime();
            long createdAt = booking.getCreatedAt();

            // Offers older than 5 minutes are expired
            if (serverTime - createdAt > BOOKING_OFFER_TIME_OUT) {
                Logger.d(NAME, "Expired booking: " + createdAt);
            } else {
                // The cast requires the injected context to be DriverApplication; any other
                // context throws ClassCastException.
                DriverApplication driverApplication = (DriverApplication) applicationContext;
                // The booking is cached first so LaunchActivity can pick it up after the task
                // restarts.
                boolean isFromBackground = driverApplication.getAppState() == AppState.State.BACKGROUND;
                if (isFromBackground) {
                    currentBookingMemoryCache.saveBookingFromBackground(booking);
                    Intent intent = new Intent(applicationContext, LaunchActivity.class);
                    // CLEAR_TASK with NEW_TASK starts LaunchActivity in a fresh task; the bus is
                    // not used on this path.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    applicationContext.startActivity(intent);
                } else {
                    // In the foreground the offer goes only to the bus and is not cached.
                    bookingEventBus.sendBookingAdded(booking);
                }
            }
        } else {
            // The same log covers null, non-waiting, off-shift and already-booked cases.
            Logger.e(NAME, "AddBooking: invalid booking");
        }
    }

    /**
     * Branches are checked in order and the first match wins. For example, an assigned booking is
     * sent as an update even when its status is no-show, and the current booking is not cleared.
     */
    private void checkingAndEmitBookingUpdated(Booking booking) {
        // Requires isHaveAShift, while new offers require isOnShift.
        if (booking != null && shiftMemoryCache.isHaveAShift()) {
            if (booking.getBiddingState() == Booking.BiddingStatus.Assigned
                    || booking.getBiddingState() == Booking.BiddingStatus.ConfirmFailed) {
                bookingEventBus.sendBookingUpdated(booking);
            } else if (booking.getStatus() == Booking.BookingStatus.EnRoute && booking.getBiddingState() == Booking.BiddingStatus.Confirmed) {
                booking.setBookingType(Booking.BookingType.Normal);
                currentBookingMemoryCache.saveNormalBooking(booking);
                carMemoryCache.changeStatusToEnRoute();
                bookingEventBus.sendBookingUpdated(booking);
            } else if (booking.getBiddingState() == -1) {
                bookingEventBus.sendBookingUpdated(booking);
            } else if (booking.getStatus() == Booking.BookingStatus.Canceled && currentBookingMemoryCache.getOrderID() == booking.getOrderID()
                    && !carMemoryCache.isBusy() && !carMemoryCache.isEnding()) {
                // Clear current booking and change status to VACANT
                currentBookingMemoryCache.clear();
                carMemoryCache.changeStatusToVacant();
                bookingEventBus.sendBookingUpdated(booking);
            } else if (booking.getStatus() == Booking.BookingStatus.NoShow) {
                // Clear current booking and change status to VACANT
                currentBookingMemoryCache.clear();
                carMemoryCache.changeStatusToVacant();
                bookingEventBus.sendBookingUpdated(booking);
            } else if (currentBookingMemoryCache.getOrderID() == booking.getOrderID()) {
                // If have any changes about dropOff,
                // We need to refresh DropOff for current booking
                currentBookingMemoryCache.setDropOffLat(booking.getDropOffLat());
                currentBookingMemoryCache.setDropOffLng(booking.getDropOffLng());
                currentBookingMemoryCache.setDropOffAddress(booking.getDropOffAddress());
                currentBookingMemoryCache.setBookingPolyline(booking.getBookingPolyline());
                if (booking.getStatus() == Booking.BookingStatus.OnTrip) {
                    bookingEventBus.sendBookingUpdated(currentBookingMemoryCache.get());
                }
            } else {
                // Here only an on-trip easy ride with the same begin time as the cached booking is
                // applied; every other update is silently dropped.
                Booking currentBookingMemory = currentBookingMemoryCache.get();
                if (booking.isEasyRide() && currentBookingMemory != null && currentBookingMemory.equalsByBeginTime(booking) && booking.getStatus() == Booking.BookingStatus.OnTrip) {
                    currentBookingMemoryCache.updateBookingByEasyRide(booking);
                    bookingEventBus.sendBookingUpdated(booking);
                }
            }
        }
    }

    private void emitBookingRemoved(Booking booking) {
        // Removals are forwarded only while a shift exists.
        if (booking != null && shiftMemoryCache.isHaveAShift()) {
            bookingEventBus.sendBookingRemoved(booking);
        }
    }

    private void emitBookingChanged(List<Booking> bookings) {
        // Sent with no shift check; an empty node gives an empty list.
        bookingEventBus.sendBookingChanged(bookings);
    }

    private void addBooking(DataSnapshot dataSnapshot) {
        // A node without a value or key is rejected before conversion.
        if (dataSnapshot == null || dataSnapshot.getValue() == null || TextUtils.isEmpty(dataSnapshot.getKey())) {
            Logger.e(NAME, "AddBooking: null input");
        } else {
            Booking booking = dataSnapshot.getValue(Booking.class);
            // An equal booking seen again is ignored, so the offer check runs once per booking
            // until it is removed.
            if (bookingReceiveFromChildEvent.contains(booking)) {
                Logger.e(NAME, "AddBooking: but contained");
            } else {
                // Recorded before the offer check, so rejected bookings (expired, off shift) are
                // still tracked and their later changes reach the update path.
                bookingReceiveFromChildEvent.add(booking);
                checkingAndEmitBookingAdded(booking);
                Logger.d(NAME, "AddBooking: " + booking.getOrderID() + ", bid_state: " + booking.getBiddingState());
            }
        }
    }

    private void bookingUpdated(DataSnapshot dataSnapshot) {
        if (dataSnapshot == null || dataSnapshot.getValue() == null || TextUtils.isEmpty(dataSnapshot.getKey())) {
            Logger.e(NAME, "BookingUpdated: null input");
        } else {
            try {
                Booking booking = dataSnapshot.getValue(Booking.class);
                // contains uses equals, then the loop matches by order id and replaces the stored
                // entry; the break right after the remove is needed because continuing the
                // for-each would throw ConcurrentModificationException.
                if (bookingReceiveFromChildEvent.contains(booking)) {
                    for (Booking receivedBooking : bookingReceiveFromChildEvent) {
                        if (receivedBooking.getOrderID() == booking.getOrderID()) {
                            bookingReceiveFromChildEvent.remove(receivedBooking);
                            bookingReceiveFromChildEvent.add(booking);
                            checkingAndEmitBookingUpdated(booking);
                            break;
                        }
                    }
                    Logger.d(NAME, "BookingUpdated: " + booking.getOrderID() + ", bid_state: " + booking.getBiddingState());
                } else {
                    // Changes for bookings never added are only logged.
                    Logger.e(NAME, "BookingUpdated: See change but not found: " + booking.getOrderID());
                }
            } catch (Exception e) {
                // A failed conversion loses this change; only the stack trace remains.
                e.printStackTrace();
            }
        }
    }

    private void removeBooking(DataSnapshot dataSnapshot) {
        if (dataSnapshot == null || dataSnapshot.getValue() == null || TextUtils.isEmpty(dataSnapshot.getKey())) {
            Logger.e(NAME, "RemoveBooking: null input");
        } else {
            try {
                Booking booking = dataSnapshot.getValue(Booking.class);
                if (bookingReceiveFromChildEvent.contains(booking)) {
                    // Removes the first equal entry only.
                    bookingReceiveFromChildEvent.remove(booking);
                    emitBookingRemoved(booking);
                    Logger.d(NAME, "RemoveBooking: " + booking.getOrderID() + ", bid_state: " + booking.getBiddingState());
                } else {
                    Logger.e(NAME, "RemoveBooking: See removed but not found: " + booking.getOrderID());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A conversion failure on any child drops the whole list and only logs the message, so no
     * partial list is sent.
     */
    private void valueDataChange(DataSnapshot dataSnapshot) throws Exception {
        Iterator<DataSnapshot> dataSnapshotChildren = dataSnapshot.getChildren().iterator();
        if (dataSnapshotChildren != null) {
            try {
                List<Booking> bookings = new ArrayList<>();
                while (dataSnapshotChildren.hasNext()) {
                    DataSnapshot bookingEntry = dataSnapshotChildren.next();
                    Booking entityBooking = bookingEntry.getValue(Booking.class);
                    bookings.add(entityBooking);
                }
                emitBookingChanged(bookings);
                Logger.d(NAME, "ValueDataChange: " + bookings.size());
            } catch (Exception e) {
                Logger.d(NAME, e.getMessage());
            }
        }
    }

    private void logFireBaseError(FirebaseError firebaseError) {
        // A null error or an empty message is logged as an error; otherwise the message is logged
        // at debug level.
        if (firebaseError == null || TextUtils.isEmpty(firebaseError.getMessage())) {
            Logger.e(NAME, "onCancelled: null input");
        } else {
            Logger.d(NAME, "onCancelled: " + firebaseError.getMessage());
        }
    }
}
