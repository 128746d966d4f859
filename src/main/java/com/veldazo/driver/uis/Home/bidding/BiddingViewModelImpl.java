/*
 * Drives one bidding round for a booking offer on the driver's screen. initializeView fills the
 * listener with addresses, arrival time and distance, then starts a countdown that ticks once a
 * second. The driver can accept, decline or let the countdown run out. Accepting swaps the
 * countdown for a one-shot waiting timer while the bid request runs, and confirmBooking then sends
 * the confirmation for that same booking. Both timers are kept in intervalSubscription. Each
 * ending path of a round goes through onDestroy, which stops the timer and tells the listener to
 * close.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.text.TextUtils;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.models.entities.AppState;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;
import com.veldazo.driver.utilities.FormatUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BiddingViewModelImpl extends BaseViewModel<BiddingViewModel.Listener>
        implements BiddingViewModel {

    private final String TAG = BiddingViewModelImpl.class.getSimpleName();

    private DrawerLeftViewModel drawerLeftViewModel;
    private ShiftMemoryCache shiftMemoryCache;
    private BookingServices bookingServices;

    /**
     * Holds whichever timer is active, the bidding countdown or the waiting timer. Starting one
     * overwrites the reference without stopping the other, so acceptBooking stops the countdown
     * before starting the waiting timer.
     */
    private Subscription intervalSubscription;
    /**
     * Set only by initializeView. The action methods return early while it is null, and confirm
     * and cancel use equals to ignore events for any other booking.
     */
    private Booking currentBooking;

    public BiddingViewModelImpl(DrawerLeftViewModel drawerLeftViewModel,
                                ShiftMemoryCache shiftMemoryCache,
                                BookingServices bookingServices) {
        this.drawerLeftViewModel = drawerLeftViewModel;
        this.shiftMemoryCache = shiftMemoryCache;
        this.bookingServices = bookingServices;
    }

    @Override
    protected void onInitialize() {

    }

    @Override
    public void onDestroy() {
        // The order is: timer first, then onClose, then the base teardown. Every ending path in
        // this class relies on this single call.
        stopTimeInterval();
        if (listener != null) {
            listener.onClose();
        }
        super.onDestroy();
    }

    @Override
    public void initializeView(Booking booking) {
        // Without a listener nothing could be shown, so the booking is not stored and no countdown
        // starts.
        if (listener == null || booking == null) {
            return;
        }

        this.currentBooking = booking;
        listener.setPickupAddress(booking.getPickupAddress());
        String dropOffAddress = booking.getDropOffAddress();
        if (TextUtils.isEmpty(dropOffAddress)) {
            listener.onHideDropOffAddress();
        } else {
            listener.setDropOffAddress(dropOffAddress);
        }

        int estimateTime = booking.getEstimateTime();
        String timeArrive;
        // For example, 1 gives "1 MIN", 0 gives "0 MIN" and 5 gives "5 MINS".
        if (estimateTime <= 1) {
            timeArrive = String.format("%s MIN", estimateTime);
        } else {
            timeArrive = String.format("%s MINS", estimateTime);
        }
        listener.setTimeArrive(timeArrive);
        listener.setDistance(FormatUtils.formatKm(booking.getPickupDistance()));
        listener.onShowBiddingView();

        startBidingCountdown();
    }

    @Override
    public void acceptBooking() {
        // The bidding countdown is stopped before the null checks, so even a call that returns
        // early ends it.
        stopTimeInterval();
        if (listener == null || currentBooking == null) {
            return;
        }
        // If the bid request fails, the error is shown and the round is closed. Otherwise the
        // waiting timer's single tick shows the unsuccessful view, unless something stops the
        // timer first.
        listener.onShowWaitingView();
        startWaitingCountdown();
        manageSubscription(bookingServices.bidingBooking(currentBooking.getOrderID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are handled only while a listener is attached; then the message
                        // is shown and the round is torn down.
                        if (listener != null) {
                            listener.onError(e.getMessage());
                            stopTimeInterval();
                            onDestroy();
                        }
                    }
                }));
    }

    @Override
    public void confirmBooking(Booking booking) {
        // Only a confirmation for the booking currently being bid on, compared with equals, is
        // sent.
        if (listener == null || currentBooking == null || !currentBooking.equals(booking)) {
            return;
        }
        manageSubscription(bookingServices.confirmBooking(currentBooking.getOrderID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                            stopTimeInterval();
                            onDestroy();
                        }
                    }
                }));
    }

    @Override
    public void userCancelBookingWhenBidding(Booking booking) {
        // Cancels for other bookings are ignored, and with no listener the round is not torn down
        // either.
        if (currentBooking == null || booking == null || !currentBooking.equals(booking)) {
            return;
        }
        if (listener != null) {
            listener.onUserCancelBooking();
            onDestroy();
        }
    }

    @Override
    public void declineBooking() {
        if (listener == null || currentBooking == null) {
            return;
        }

        // Not held by the round: tearing the round down must not cancel the decline on its way.
        bookingServices.declineBooking(currentBooking.getOrderID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<NoContentResponse>());

        // The decline request is already subscribed, so closing the round right after does not
        // wait for its reply.
        onDestroy();
    }

    @Override
    public void stopTimeInterval() {
        // Can be called repeatedly: a timer that is already stopped or was never started is left
        // alone.
        if (intervalSubscription != null && !intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
    }

    // Give 10 seconds to accept bidding
    public void startBidingCountdown() {
        // Ticks arrive on the main thread once a second, starting one second in. take(11) limits
        // them to ticks 0 through 10, so the shown value runs from BIDDING_BOOKING_COUNTDOWN down
        // to that value minus 10.
        intervalSubscription = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers
                .mainThread())
                .take(11)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return Constants.BIDDING_BOOKING_COUNTDOWN - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<Integer>() {
                    @Override
                    public void onNext(Integer countdown) {
                        Logger.d("startBidingCountdown", String.valueOf(countdown));
                        if (listener != null) {
                            listener.setProgressCountDown(countdown);
                        }
                        // The timeout path runs on the first value at or below zero, and stopping
                        // the timer here ensures it runs once.
                        if (countdown <= 0) {
                            stopTimeInterval();
                            // Only while the app is in the foreground is the timeout counted,
                            // shown and reported to the server. Any other state ends the round
                            // without a penalty.
                            if (DriverApplication.getInstance().getAppState() == AppState.State.FOREGROUND) {
                                // calculateBiddingTimeOut updates the cache before
                                // getTotalBiddingTimeOut is read for the view, so these two calls
                                // must stay in this order.
                                shiftMemoryCache.calculateBiddingTimeOut();
                                if (listener != null) {
                                    listener.showTimeOutView(shiftMemoryCache
                                            .getTotalBiddingTimeOut());
                                }
                                sendTimeoutPenalty();
                            } else {
                                onDestroy();
                            }

                            // Notified after either outcome of the timeout.
                            drawerLeftViewModel.onViewCreated();
                        }
                    }
                });
    }

    /**
     * With no observeOn, the empty observer runs on the io thread.
     */
    private void sendTimeoutPenalty() {
        if (currentBooking != null) {
            manageSubscription(bookingServices.timeout(currentBooking.getOrderID())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BriefObserver<NoContentResponse>() {
                    }));
        }
    }

    //Give 15s or 40s to confirm pick up the user
    private void startWaitingCountdown() {
        // Picks BIDDING_WAITING_TIME_2 once the estimate reaches ESTIMATE_TIME_FOR_BIDDING, and
        // BIDDING_WAITING_TIME_1 otherwise. Both are used as seconds.
        int interval = Constants.BIDDING_WAITING_TIME_1;
        if (currentBooking != null && currentBooking.getEstimateTime() >= Constants.ESTIMATE_TIME_FOR_BIDDING) {
            interval = Constants.BIDDING_WAITING_TIME_2;
        }

        // The first tick arrives only after the whole interval, and onNext stops the timer, so it
        // acts as a one-shot delay delivered on the main thread.
        intervalSubscription = Observable.interval(interval, TimeUnit.SECONDS,
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        stopTimeInterval();
                        if (listener != null) {
                            listener.onShowBiddingUnSuccessView();
                        }
                    }
                });
    }
}
