/*
 * Backs the left drawer. When the view is created, it pushes the driver's profile, remaining
 * declines, earnings and shift mode to the listener from memory caches and the booking database.
 * The pause, resume and sign-out actions call DriverServices on the io scheduler. Each action
 * shows a loading dialog, then dismisses it and either switches mode, navigates, or passes on the
 * error message. Subscriptions are handed to manageSubscription from BaseViewModel.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.viewmodel;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrawerLeftViewModelImpl extends BaseViewModel<DrawerLeftViewModel.Listener>
        implements DrawerLeftViewModel {

    /**
     * These fields stay null until DrawerLeftViewModelImpl_MembersInjector fills them after
     * construction, so no method here may run before injection.
     */
    @Inject
    DBBookingManager dbBookingManager;
    @Inject
    CarMemoryCache carMemoryCache;
    @Inject
    DriverServices driverServices;
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    CurrentLocationMemoryCache currentLocationMemoryCache;

    /**
     * Empty because every dependency arrives by field injection; DrawerLeftViewModelImpl_Factory
     * calls it and then injects the members.
     */
    @Inject
    public DrawerLeftViewModelImpl() {
    }

    @Override
    protected void onInitialize() {

    }

    @Override
    public void onViewDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTripHistoryClick() {
        // With no listener or no current shift, the click is ignored and nothing is shown.
        if (listener != null) {
            if (shiftMemoryCache.isHaveAShift())
                listener.navigationToShiftSummaryActivity();
        }
    }

    @Override
    public void onViewCreated() {
        if (listener != null) {
            listener.onSetDriverAvatar(userMemoryCache.getDriverAvatar());
            listener.onSetDriverName(userMemoryCache.getDriverName());
            listener.onSetDriverNo(userMemoryCache.getDriverId());
            listener.onSetDriverRating(String.valueOf(userMemoryCache.getDriverRating()));
            // The remaining-decline count shown is the shift cache's bidding time-out total.
            listener.onSetRemainingDecline(shiftMemoryCache.getTotalBiddingTimeOut());
            long fareEarning = dbBookingManager.getTotalEarning();
            // The float cast makes the division fractional before scaling: an earning of three
            // quarters of TOTAL_EARNING_RANK gives 0.75 * 100 = 75, and the int cast truncates, so
            // 0.999 of the rank shows 99. Nothing clamps the result, so earnings above the rank
            // give a value over 100.
            int earningPercent = (int) (fareEarning / (float) Constants.TOTAL_EARNING_RANK * 100);
            listener.onSetFareEarning(fareEarning, earningPercent); // earning as a percentage of 500000
            // Exactly one mode callback fires: no shift gives sign-in mode, a paused shift gives
            // pause mode, and any other shift gives shift-in mode.
            if (!shiftMemoryCache.isHaveAShift())
                listener.onSignInMode();
            else {
                if(shiftMemoryCache.isPausedShift())
                    listener.onPauseShiftMode();
                else listener.onShiftInMode();
            }
        }
    }

    @Override
    public void pauseShift() {
        if (listener != null) {
            listener.onShowLoadingDialog();
            // The location is read once from the cache, when the call is made, and sent with the
            // pause request.
            double latitude = currentLocationMemoryCache.getLatitude();
            double longitude = currentLocationMemoryCache.getLongitude();

            // The request runs on the io scheduler and its callbacks on the Android main thread,
            // so the listener is only touched from the UI thread.
            manageSubscription(driverServices
                    .pauseShift(latitude, longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BriefObserver<NoContentResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            // The listener is checked again because this runs later, when the
                            // response arrives, and the field may have changed meanwhile. On
                            // failure the dialog closes and the exception message is passed on.
                            if (listener != null) {
                                listener.onDismissLoadingDialog();
                                listener.onGotError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(NoContentResponse response) {
                            // Success only switches the drawer to pause mode; the shift cache is
                            // not updated here.
                            if (listener != null) {
                                listener.onDismissLoadingDialog();
                                listener.onPauseShiftMode();
                            }
                        }
                    })
            );
        }
    }

    @Override
    public void resumeShift() {
        if (listener != null) {
            // Same flow as pauseShift, but it calls resumeShift and ends in shift-in mode on
            // success.
            listener.onShowLoadingDialog();
            double latitude = currentLocationMemoryCache.getLatitude();
            double longitude = currentLocationMemoryCache.getLongitude();

            manageSubscription(driverServices
                    .resumeShift(latitude, longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BriefObserver<NoContentResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onDismissLoadingDialog();
                                listener.onGotError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(NoContentResponse response) {
                            if (listener != null) {
                                listener.onDismissLoadingDialog();
                                listener.onShiftInMode();
                            }
                        }
                    })
            );
        }
    }

    @Override
    public void signOut() {
        // Sign-out is allowed only when there is no shift; otherwise the call returns without a
        // dialog or any message.
        if (listener != null && !shiftMemoryCache.isHaveAShift()) {
            listener.onShowLoadingDialog();
            manageSubscription(
                    driverServices
                            .signOut()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BriefObserver<UserResponse>() {
                                @Override
                                public void onError(Throwable e) {
                                    if (listener != null) {
                                        listener.onDismissLoadingDialog();
                                        listener.onGotError(e.getMessage());
                                    }
                                }

                                @Override
                                public void onNext(UserResponse response) {
                                    // On success the drawer navigates to the launch activity; the
                                    // content of the UserResponse is not read.
                                    if (listener != null) {
                                        listener.onDismissLoadingDialog();
                                        listener.navigationToLaunchActivity();
                                    }
                                }
                            })
            );
        }
    }
}
