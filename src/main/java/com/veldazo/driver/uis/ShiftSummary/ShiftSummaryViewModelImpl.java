/*
 * Drives the shift summary screen: it loads a shift's details and trips, reports them to a
 * Listener, and handles sign-out and shift-out navigation. History mode shows only the cached
 * shift and locally stored bookings. Otherwise shift details come from the server, and trips load
 * from both the local database and the server. Each of those callbacks fills localBookings or
 * serverBookings and then calls compareTripsBetweenLocalAndServer, which merges once both lists
 * are non-null. Loading runs on the io scheduler with results delivered on the Android main
 * thread, and a shift ID of 0 forces sign-out instead of loading.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.content.Context;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.responses.ListBookingResponse;
import com.veldazo.driver.domain.responses.ShiftResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.booking.SyncMisMatchBookingService;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShiftSummaryViewModelImpl extends BaseViewModel<ShiftSummaryViewModel.Listener>
        implements ShiftSummaryViewModel {

    private final String TAG = ShiftSummaryViewModelImpl.class.getSimpleName();
    private Context applicationContext;
    private ShiftServices shiftServices;
    private DriverServices driverServices;
    private ShiftMemoryCache shiftMemoryCache;
    private DBBookingManager dbBookingManager;
    private CarMemoryCache carSessionManager;
    private CurrentBookingMemoryCache currentBookingSessionManager;

    /**
     * Shared by viewLocalHistory and getAllTripsFromLocal for the database query. It is not passed
     * to manageSubscription; instead each observer unsubscribes it after its first list or error.
     */
    private Subscription getBookingsSubscription;
    private GrandTripCounterMemoryCache grandTripCounterMemoryCache;
    /**
     * localBookings and serverBookings stay null until their source reports after onViewCreated
     * resets them. The merge reads null as "not yet arrived", which is why each failure stores an
     * empty list rather than leaving null.
     */
    private List<Booking> localBookings;
    private List<Booking> serverBookings;

    public ShiftSummaryViewModelImpl(
            Context applicationContext,
            ShiftServices shiftServices,
            DriverServices driverServices,
            ShiftMemoryCache shiftMemoryCache,
            DBBookingManager dbBookingManager,
            CarMemoryCache carSessionManager,
            GrandTripCounterMemoryCache grandTripCounterMemoryCache,
            CurrentBookingMemoryCache currentBookingSessionManager) {
        this.applicationContext = applicationContext;
        this.shiftServices = shiftServices;
        this.driverServices = driverServices;
        this.shiftMemoryCache = shiftMemoryCache;
        this.dbBookingManager = dbBookingManager;
        this.carSessionManager = carSessionManager;
        this.currentBookingSessionManager = currentBookingSessionManager;
        this.grandTripCounterMemoryCache = grandTripCounterMemoryCache;
    }

    @Override
    protected void onInitialize() {

    }

    @Override
    public void forceSignOut() {
        // Without a listener this returns before signing out, so the driver service is told to
        // sign out only when there is a screen to send to the launch activity.
        if (listener == null)
            return;
        driverServices.forceSignOut();
        listener.navigateToLaunchActivity();
    }

    @Override
    public void onViewCreated(boolean isViewHistory) {
        if (listener == null){
            return;
        }
        listener.showLoading();
        // Both lists are cleared first so a merge cannot mix results left from an earlier call
        // with the ones this call starts.
        localBookings = null;
        serverBookings = null;
        // History mode fetches nothing from the server. Otherwise shift details, local trips and
        // server trips are requested in that order, and each runs asynchronously.
        if (isViewHistory){
            viewLocalHistory();
        }else {
            getShiftDetails();
            // A shift ID of 0 has already signed out in getShiftDetails, so no trips are loaded.
            if (shiftMemoryCache.getShiftID() == 0) return;
            getAllTripsFromLocal();
            getAllTripsFromServer();
        }
    }

    private void viewLocalHistory(){
        Logger.d(TAG, "viewLocalHistory");

        if (listener == null)
            return;

        if (shiftMemoryCache.getShiftID() == 0) {
            Logger.d(TAG, "getAllTrips: shiftID == 0");
            forceSignOut();
            return;
        }

        Shift shift = shiftMemoryCache.get();
        // The cached shift's earning is overwritten with the booking database's total before the
        // shift is shown.
        shift.setEarning(dbBookingManager.getTotalEarning());

        listener.onGetShiftDetailsSuccess(shift);

        // Local trips are shown as stored, without the server merge. An error here is only logged,
        // and the listener is not told.
        getBookingsSubscription = dbBookingManager.getBookingsByShiftID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<List<Booking>>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                        getBookingsSubscription.unsubscribe();
                    }

                    @Override
                    public void onNext(List<Booking> response) {
                        // Unsubscribing on the first list means any later emission from the query
                        // is ignored.
                        getBookingsSubscription.unsubscribe();
                        if (listener != null){
                            listener.onGetAllTripsSuccess(response);
                        }
                    }
                });

    }

    private void getShiftDetails(){
        Logger.d(TAG, "getShiftDetails");

        if (listener == null)
            return;

        long shiftID = shiftMemoryCache.getShiftID();
        if (shiftID == 0){
            Logger.d(TAG, "getAllTrips: shiftID == 0");
            forceSignOut();
            return;
        }

        manageSubscription(shiftServices.getShiftDetails(shiftID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<ShiftResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ShiftResponse response) {
                        if (listener != null){
                            // A response without data is reported through listener.onError as an
                            // exception with the message "data is null", the same path a failed
                            // request takes.
                            if (response.getData() == null){
                                listener.onError(new Exception("data is null"));
                            }else {
                                listener.onGetShiftDetailsSuccess(response.getData());
                            }
                        }
                    }
                }));
    }

    private void getAllTripsFromLocal(){
        Logger.d(TAG, "getAllTrips");

        if (listener == null)
            return;

        if (shiftMemoryCache.getShiftID() == 0){
            Logger.d(TAG, "getAllTrips: shiftID == 0");
            forceSignOut();
            return;
        }

        // A local load still running is dropped, so its callback cannot end this one's
        // subscription.
        if (getBookingsSubscription != null) getBookingsSubscription.unsubscribe();
        getBookingsSubscription = dbBookingManager.getBookingsByShiftID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<List<Booking>>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                        getBookingsSubscription.unsubscribe();
                        // On error the local side counts as empty, so the merge still runs and
                        // shows the server trips alone.
                        localBookings = new ArrayList<>();
                        compareTripsBetweenLocalAndServer();

                    }

                    @Override
                    public void onNext(List<Booking> response) {
                        getBookingsSubscription.unsubscribe();
                        localBookings = response;
                        compareTripsBetweenLocalAndServer();
                    }
                });

    }

    private void getAllTripsFromServer(){
        Logger.d(TAG, "getAllTrips");

        if (listener == null)
            return;

        long shiftID = shiftMemoryCache.getShiftID();
        if (shiftID == 0){
            Logger.d(TAG, "getAllTrips: shiftID == 0");
            forceSignOut();
            return;
        }

        manageSubscription(shiftServices.getAllTrips(shiftID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<ListBookingResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                        // A failure here, like a response whose data is null below, leaves
                        // serverBookings empty. The merge then shows local trips only, and every
                        // local trip with a true sync state is sent for resync.
                        serverBookings = new ArrayList<>();
                        compareTripsBetweenLocalAndServer();
                    }

                    @Override
                    public void onNext(ListBookingResponse response) {
                        serverBookings = new ArrayList<>();
                        if (response.getData() != null){
                            serverBookings = response.getData();
                        }

                        compareTripsBetweenLocalAndServer();
                    }
                }));
    }

    // Merges server trips with local ones the server lacks; already-synced local ones are re-sent.
    private synchronized void compareTripsBetweenLocalAndServer(){
        if (listener == null)
            return;

        // Whichever of the two loads finishes second passes this check, so the merge runs only
        // once both sides have reported. synchronized serializes calls on this object.
        if (localBookings == null || serverBookings == null){
            return;
        }

        Logger.d(TAG, "server bookings: " + serverBookings.size());
        Logger.d(TAG, "local bookings: " + localBookings.size());

        // Example: server trips S1 and S2, plus local trips L1 (matched to S1 by
        // equalsByBeginTime, synced), L2 (unmatched, synced) and L3 (unmatched, unsynced), give
        // merged S1, S2, L2, L3. Only L2 goes into mismatchBookings, and L1 is left out in favour
        // of S1.
        List<Booking> mergedBookings = new ArrayList<>(serverBookings);
        List<Booking> mismatchBookings = new ArrayList<>();

        for (Booking localBooking : localBookings) {
            boolean existsOnServer = false;
            for (Booking serverBooking : serverBookings) {
                if (serverBooking.equalsByBeginTime(localBooking)) {
                    existsOnServer = true;
                }
            }

            if (!existsOnServer) {
                mergedBookings.add(localBooking);
                Logger.d(TAG, "not exit booking: "+localBooking.getBeginTime());
                // getSyncState is checked only for unmatched trips, so an unsynced local trip is
                // shown but never sent to the sync service.
                if (localBooking.getSyncState()){
                    mismatchBookings.add(localBooking);
                    Logger.d(TAG, "mismatch booking: "+localBooking.getBeginTime());
                }
            }
        }

        if (mismatchBookings.size() > 0){
            // The service starts only when at least one such trip exists.
            // SyncMisMatchBookingService.getInstance builds the intent that carries the list.
            applicationContext.startService(SyncMisMatchBookingService.getInstance(applicationContext, mismatchBookings));
        }

        // Server trips come first, followed by unmatched local trips in their local order.
        listener.onGetAllTripsSuccess(mergedBookings);
    }

    @Override
    public void confirmShiftOut() {
        if (listener == null){
            return;
        }

        int shiftStatus = shiftMemoryCache.getShiftStatus();

        // The ShiftStats and ShiftingOut statuses clear the same four caches. Any other status
        // leaves them untouched, and the screen goes home in every case.
        if (shiftStatus == Shift.Status.ShiftStats){
            currentBookingSessionManager.clear();
            carSessionManager.clear();
            shiftMemoryCache.clear();
            grandTripCounterMemoryCache.clear();
        }else if (shiftStatus == Shift.Status.ShiftingOut){
            currentBookingSessionManager.clear();
            carSessionManager.clear();
            shiftMemoryCache.clear();
            grandTripCounterMemoryCache.clear();
        }

        listener.navigateToHomeActivity();
    }
}
