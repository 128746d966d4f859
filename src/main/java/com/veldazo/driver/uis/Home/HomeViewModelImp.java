/*
 * Drives the home screen. It reads the shift, booking, two-step booking and version caches to
 * decide which views and dialogs the attached listener shows, builds the meter clock-setting
 * command from the cached server time, schedules Bluetooth meter reconnects with a growing delay,
 * and ends trips through the trip manager. Most public methods do nothing while no listener is
 * attached, so calls made before attach or after detach are dropped. Asynchronous work is passed
 * to manageSubscription, which holds it together with the view model's other subscriptions.
 */
package com.veldazo.driver.uis.Home;

import android.content.Context;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.ForceUpdateManager.ForceUpdateManager;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Version;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModel;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;
import com.veldazo.driver.utilities.DeviceUtils;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class HomeViewModelImp extends BaseViewModel<HomeViewModel.Listener> implements HomeViewModel {
    @Inject
    Context applicationContext;
    @Inject
    DriverServices driverServices;
    @Inject
    DrawerLeftViewModel drawerLeftViewModel;
    @Inject
    HomeFragmentViewModel homeFragmentViewModel;
    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;
    @Inject
    TwoStepBookingMemoryCache twoStepBookingMemoryCache;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    VersionMemoryCache versionMemoryCache;
    @Inject
    BluetoothSerialManager bluetoothSerialManager;
    @Inject
    TripManager tripManager;

    /**
     * Delay in milliseconds before the next reconnect attempt. It grows by
     * METER_AUTO_CONNECT_INTERVAL per call until it reaches or passes METER_AUTO_CONNECT_MAXIMUM,
     * and nothing in this class resets it.
     */
    private int meterAutoConnectInterval = 0;
    /**
     * The pending reconnect wait, kept so a new call can cancel the previous one instead of
     * stacking reconnects.
     */
    private Subscription meterAutoConnectSub;
    /**
     * The fields are filled by member injection after this empty constructor returns, so they are
     * still null while it runs.
     */
    @Inject
    public HomeViewModelImp() {}

    @Override
    protected void onInitialize() {

    }

    @Override
    public void forceSignOut() {
        // The service sign-out and the navigation run only with a listener attached, so they
        // happen together or not at all.
        if (listener != null) {
            driverServices.forceSignOut();

            listener.navigateToLaunchActivity();
        }
    }

    @Override
    public void updateServerTime() {
        // Server time is requested only while a shift is cached, and the request runs on the io
        // scheduler.
        if (shiftMemoryCache.get() != null) {
            Subscription subscription = driverServices.getServerTime()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BriefObserver());
            manageSubscription(subscription);
        }
    }

    @Override
    public byte[] getTimeCommand() {
        // The Calendar fields below are read in the device's default time zone, so the command
        // carries local wall-clock time for the server instant.
        long serverTime = ServerTimeMemoryCache.getInstance().getServerTime();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serverTime);
        StringBuffer command = new StringBuffer();
        command.append("AA0E");
        // The year is sent as two values, century and year within century: 2024 gives 20 and then
        // 24.
        command.append(DeviceUtils.correctHexData((calendar.get(Calendar.YEAR) /100)));
        command.append(DeviceUtils.correctHexData((calendar.get(Calendar.YEAR) % 100)));
        // Calendar.MONTH counts from 0, so one is added: March, stored as 2, is sent as 3.
        command.append(DeviceUtils.correctHexData(calendar.get(Calendar.MONTH) + 1));
        command.append(DeviceUtils.correctHexData(calendar.get(Calendar.DATE)));
        command.append(DeviceUtils.correctHexData(calendar.get(Calendar.HOUR_OF_DAY)));
        command.append(DeviceUtils.correctHexData(calendar.get(Calendar.MINUTE)));
        command.append(DeviceUtils.correctHexData(calendar.get(Calendar.SECOND)));

        // BigInteger.toByteArray gives the two's-complement form, which puts a 0x00 sign byte
        // before the leading AA; it is dropped, so the meter receives the command's own bytes.
        byte[] bytes = new BigInteger(DeviceUtils.calculateCheckSumFromString(command.toString()), 16).toByteArray();
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    @Override
    public boolean needToSetTime() {
        // True only while a shift is cached and its meter time has not been set; with no shift it
        // is false, so no time command is due.
        return shiftMemoryCache.get() != null && !shiftMemoryCache.get().isSetTime();
    }

    @Override
    public void setMeterTimeAlready() {
        shiftMemoryCache.setMeterTimeAlready();
    }

    @Override
    public void onViewCreated() {
        if (listener != null) {
            homeFragmentViewModel.onViewCreated();

            // The shifted-in view is shown even when shifting out also holds, because this check
            // sits outside the else below.
            if (shiftMemoryCache.isShiftingIn()) {
                listener.onShowShiftedInView(shiftMemoryCache.get());
            }

            // Shifting out takes precedence, so the background booking, force-update dialog,
            // two-step view and passcode prompt are all skipped.
            if (shiftMemoryCache.isShiftingOut()) {
                listener.onNavigationToShiftSummaryActivity();
            } else {
                Booking bookingFromBackground = currentBookingMemoryCache.getBookingFromBackground();
                if (bookingFromBackground != null) {
                    // The booking is cleared before the listener is told, so a later onViewCreated
                    // does not deliver the same background booking again.
                    currentBookingMemoryCache.clearBookingFromBackground();
                    listener.onBookingFromBackground(bookingFromBackground);
                }

                Version version = versionMemoryCache.get();
                // The force-update dialog is offered only when no shift is held; every other case
                // calls hide, which also dismisses a dialog shown earlier.
                if (version != null && !shiftMemoryCache.isHaveAShift() && ForceUpdateManager.isHaveNewVersion(applicationContext, version)) {
                    listener.showForceUpdateDialog(version);
                } else {
                    listener.hideForceUpdateDialog();
                }

                // The two-step completion view is set on or off on every call, matching whether a
                // two-step booking is cached.
                if (twoStepBookingMemoryCache.get() != null) {
                    listener.onTwoStepBookingCompleteView(true);
                } else {
                    listener.onTwoStepBookingCompleteView(false);
                }

                // Passcode confirmation is requested only for an on-trip booking whose passcode is
                // not yet confirmed.
                if (currentBookingMemoryCache.getBookingState() == Booking.BookingStatus.OnTrip
                        && currentBookingMemoryCache.isNotConfirmPassCode()) {
                    listener.showConfirmPassCodeForEasyRideOrPaymentMethod();
                }
            }
        }
    }

    @Override
    public void updateMenuLeftTotalTariff() {
        if (listener != null) {
            // Refreshes the left drawer by replaying its view-created step.
            drawerLeftViewModel.onViewCreated();
        }
    }

    @Override
    public void startBluetoothAutoConnectHandler() {
        if (listener != null) {
            // Each call lengthens the wait by one step until the maximum is reached or passed;
            // with step s the waits go s, 2s, 3s and then stay fixed, possibly above the maximum
            // by less than one step.
            if (meterAutoConnectInterval < Constants.METER_AUTO_CONNECT_MAXIMUM) {
                meterAutoConnectInterval+= Constants.METER_AUTO_CONNECT_INTERVAL; // 2 Min, 4 min, 6 Min increase
            }
            // Cancelling the earlier wait means only the latest call leads to a reconnect.
            if (meterAutoConnectSub != null && !meterAutoConnectSub.isUnsubscribed()) {
                meterAutoConnectSub.unsubscribe();
            }

            meterAutoConnectSub = Observable.interval(meterAutoConnectInterval, TimeUnit.MILLISECONDS, Schedulers.io())
                    .subscribe(new BriefObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // Unsubscribing on the first tick turns the repeating interval into a
                            // single delayed reconnect. The listener is checked again because it
                            // may have detached during the wait.
                            meterAutoConnectSub.unsubscribe();
                            if (listener != null) {
                                listener.onReconnectBluetooth();
                            }
                        }
                    });
            // Held with the others, so destroying the view model ends a wait still running.
            manageSubscription(meterAutoConnectSub);
        }
    }

    @Override
    public void endTrip(boolean isTwoStepBooking) {
        if (listener != null) {
            // Two-step bookings end without sending any meter command.
            if (isTwoStepBooking) {
                tripManager.endTwoStepBooking();
            } else {
                // The meter is set to vacant first, and then the trip is closed off the calling
                // thread.
                bluetoothSerialManager.sendCommand(Constants.MeterCommand.vacant_command);
                // Observable.just reads isBingoBooking right away on the calling thread; only the
                // trip-ending call runs on the new thread, and both end methods receive null.
                manageSubscription(Observable.just(currentBookingMemoryCache.isBingoBooking())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BriefObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean isBingoBooking) {
                                if (isBingoBooking) {
                                    tripManager.endBingoTrip(null);
                                } else {
                                    tripManager.endTripWithBiddedBooking(null);
                                }
                            }
                        }));
            }
        }
    }
}
