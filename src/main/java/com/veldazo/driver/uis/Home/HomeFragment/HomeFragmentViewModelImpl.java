/*
 * Drives the driver's home screen from shared in-memory caches of car status, current booking,
 * location and shift, turning them into map and UI calls on the Listener. onViewCreated is the
 * central redraw: it picks a map setup by car status and runs again after stopTrip and after each
 * successful route request. Location fixes feed throttled refocusing, the busy-trip polyline and
 * the arrival check. Trip start and end send a meter command over Bluetooth before handing off to
 * TripManager. Each public method with a body does nothing while listener is null.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.domain.responses.BookingPolylineResponse;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.google.MapServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CacheManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.RiderMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.metrics.events.sio.EventRefreshSIOFail;
import com.veldazo.driver.metrics.events.sio.EventRefreshSIOSuccess;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Car;
import com.veldazo.driver.models.entities.Rider;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.utilities.GoogleUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragmentViewModelImpl extends BaseViewModel<HomeFragmentViewModel.Listener> implements HomeFragmentViewModel {

    private static final String TAG = HomeFragmentViewModelImpl.class.getSimpleName();

    /**
     * cacheManager keeps the server time of the last automatic map refocus under this key; only
     * shouldFocusMyLocationWhenOnTrip reads and rewrites it.
     */
    private static final String SHOULD_FOCUS_MY_LOCATION_KEY = "should-focus-my-location-when-on-trip-key";

    @Inject
    TripManager tripManager;

    @Inject
    Context applicationContext;

    @Inject
    BluetoothSerialManager bluetoothSerialManager;

    @Inject
    DriverServices driverServices;

    @Inject
    MapServices mapServices;

    @Inject
    CarMemoryCache carMemoryCache;

    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;

    @Inject
    CurrentLocationMemoryCache currentLocationMemoryCache;

    @Inject
    ShiftMemoryCache shiftMemoryCache;

    @Inject
    RiderMemoryCache riderMemoryCache;

    @Inject
    CacheManager cacheManager;

    @Inject
    public HomeFragmentViewModelImpl() {

    }

    @Override
    protected void onInitialize() {

    }

    /**
     * The network call runs on an IO thread and its answer arrives on the main thread, tracked
     * through manageSubscription. Success and failure each fire a metrics event before telling the
     * listener.
     */
    @Override
    public void refreshSIO() {
        if (listener != null) {
            manageSubscription(driverServices.refreshSIO()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BriefObserver<NoContentResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            // listener is checked again because the answer comes after the outer
                            // check; a null error fires neither the event nor onRefreshError.
                            if (e != null && listener != null) {
                                new EventRefreshSIOFail(e.getMessage()).fireEvent();
                                listener.onRefreshError(e);
                            }
                        }

                        @Override
                        public void onNext(NoContentResponse noContentResponse) {
                            if (listener != null) {
                                new EventRefreshSIOSuccess().fireEvent();
                                listener.onRefreshSuccess();
                            }
                        }
                    })
            );
        }
    }

    /**
     * Holds no state of its own and rereads every cache each time, which is why stopTrip and both
     * route requests reuse it to redraw. Car status is read twice, once for the map and once for
     * the UI update.
     */
    @Override
    public void onViewCreated() {
        if (listener != null) {
            // Vacant clears the map, en route sets up the route and checks arrival, busy sets up
            // the busy map; any other value only gets the UI updates below.
            switch (carMemoryCache.getCarStatus()) {
                case Car.Status.vacant:
                    listener.onClearMapAndMarkMyLocation(currentLocationMemoryCache.getLatestLocation());
                    break;
                case Car.Status.enroute:
                    listener.setupMapToEnRoute(currentBookingMemoryCache.get());
                    // Checked right away so a driver already within the arrival radius is told
                    // without waiting for the next fix.
                    checkingForArrival(currentLocationMemoryCache.getLatestLocation());
                    // A cached address is shown as is; an empty one triggers a lookup whose result
                    // is cached, so later redraws skip it.
                    if (!TextUtils.isEmpty(currentBookingMemoryCache.getPickUpAddress())) {
                        listener.onSetPickupAddress(currentBookingMemoryCache.getPickUpAddress());
                    }
                    else {
                        findAndUpdatePickupAddress();
                    }
                    break;
                case Car.Status.busy:
                    listener.setupMapToBusy(currentBookingMemoryCache.get());
                    if (!TextUtils.isEmpty(currentBookingMemoryCache.getPickUpAddress())) {
                        listener.onSetPickupAddress(currentBookingMemoryCache.getPickUpAddress());
                    }
                    else {
                        findAndUpdatePickupAddress();
                    }
                    break;
            }
            listener.onUpdateUIByCarStatus(carMemoryCache.getCarStatus(), currentBookingMemoryCache.get());
            listener.onUpdateUIByShiftStatus(shiftMemoryCache.getShiftStatus());
        }
    }

    /**
     * Each fix is handled in this order: forward the location, refocus (throttled) when en route
     * or busy, draw the running polyline when busy, and check for arrival when en route. A null
     * fix is ignored.
     */
    @Override
    public void locationChange(Location location) {
        if (listener != null && location != null) {
            listener.onMyLocationChange(location);
            if (carMemoryCache.isEnroute() || carMemoryCache.isBusy()) {
                shouldFocusMyLocationWhenOnTrip(location);
            }
            if (carMemoryCache.isBusy()) {
                LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                listener.onDrawRunningPolyline(myLocation);
            }

            if (carMemoryCache.isEnroute()) {
                checkingForArrival(location);
            }
        }
    }

    /**
     * A manual focus ignores the throttle and leaves the stored refocus time alone.
     */
    @Override
    public void focusMyLocationClick() {
            if (listener != null) {
                listener.onFocusMyLocation(currentLocationMemoryCache.getLatestLocation());
            }
    }

    /**
     * A held booking wins over rider markers. While a booking exists, any info window opens the
     * arrival confirmation. Without one, only a marker that maps to a cached rider opens the
     * pickup prompt, and other markers do nothing.
     */
    @Override
    public void mapInfoWindowClick(Marker marker) {
        if (listener != null) {
            if (currentBookingMemoryCache.isHaveBooking()) {
                listener.onShowBookingConfirmArrivalView(currentBookingMemoryCache.get());
            }
            else if (marker != null && riderMemoryCache.getRiderByMarket(marker) != null) {
                listener.onShowBingoPickupPrompt(riderMemoryCache.getRiderByMarket(marker));
            }
        }
    }

    @Override
    public void startTrip() {
        if (listener != null) {
            bluetoothSerialManager.sendCommand(Constants.MeterCommand.hired_command);
            // Observable.just evaluates isNormalBooking at once on the calling thread; only the
            // TripManager call runs on a new thread, since nothing moves it back. A normal booking
            // starts a bidded trip and anything else a bingo trip, both with a null argument.
            Observable.just(currentBookingMemoryCache.isNormalBooking())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BriefObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isNormalBooking) {
                            if (isNormalBooking) {
                                tripManager.startTripWithBiddedBooking(null);
                            }
                            else {
                                tripManager.startBingoTrip(null);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the stop command, marks the car as ending and redraws. A status other than vacant, en
     * route or busy gets only the status and shift updates in onViewCreated.
     */
    @Override
    public void stopTrip() {
        if (listener != null) {
            bluetoothSerialManager.sendCommand(Constants.MeterCommand.stop_command);
            carMemoryCache.changeStatusToEnding();
            onViewCreated();
        }
    }

    @Override
    public void endTrip() {
        if (listener != null) {
            bluetoothSerialManager.sendCommand(Constants.MeterCommand.vacant_command);
            // Uses the same threading as startTrip, but the test is isBingoBooking: a bingo
            // booking ends a bingo trip, and any other ends a bidded one.
            Observable.just(currentBookingMemoryCache.isBingoBooking())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BriefObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isBingoBooking) {
                            if (isBingoBooking) {
                                tripManager.endBingoTrip(null);
                            }
                            else {
                                tripManager.endTripWithBiddedBooking(null);
                            }
                        }
                    });
        }
    }

    @Override
    public void markRider() {
    }

    @Override
    public void reportIssue() {
    }

    /**
     * Asks for directions from the cached current location to the booking's pickup while a loading
     * dialog shows; a null booking does nothing.
     */
    @Override
    public void getEnRoutePolyline(Booking booking) {
        if (listener != null && booking != null) {
            listener.onShowLoadingDialog();
            LatLng origin = new LatLng(currentLocationMemoryCache.getLatitude(), currentLocationMemoryCache.getLongitude());
            LatLng destination = new LatLng(booking.getPickupLat(), booking.getPickupLng());
            manageSubscription(mapServices.getDirection(origin, destination)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BriefObserver<BookingPolylineResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onGotError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(BookingPolylineResponse bookingPolylineResponse) {
                            if (listener != null) {
                                // The response isn't read: success closes the dialog and rebuilds
                                // the map from the caches.
                                listener.onDismissLoadingDialog();
                                onViewCreated();
                            }
                        }
                    })
            );
        }
    }

    /**
     * Makes a bingo booking at the rider's position and sets the car en route before asking for
     * directions. A successful answer then redraws through the en route branch: route setup,
     * arrival check and pickup lookup. An error leaves both changes in place.
     */
    @Override
    public void enRouteAndDrawPolylineByRiderBooking(Rider rider) {
        if (listener != null && rider != null) {
            listener.onShowLoadingDialog();

            LatLng pickup = new LatLng(rider.getLatitude(), rider.getLongitude());
            currentBookingMemoryCache.createBingoBooking(pickup, null);
            // The car heads for the rider, so the screen rebuilt on the answer shows the route.
            carMemoryCache.changeStatusToEnRoute();

            LatLng origin = new LatLng(currentLocationMemoryCache.getLatitude(), currentLocationMemoryCache.getLongitude());
            manageSubscription(mapServices.getDirection(origin, pickup)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BriefObserver<BookingPolylineResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onGotError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(BookingPolylineResponse bookingPolylineResponse) {
                            if (listener != null) {
                                listener.onDismissLoadingDialog();
                                onViewCreated();
                            }
                        }
                    })
            );
        }
    }

    /**
     * Turns the booking's pickup coordinates into an address string on a new thread and handles it
     * on the main thread. The address is cached even if the listener is gone by then, so the next
     * redraw shows it. With no booking it only logs.
     */
    private void findAndUpdatePickupAddress() {
        if (listener != null) {
            Booking bookingNeedToFind = currentBookingMemoryCache.get();
            if (bookingNeedToFind == null) {
                Logger.d(TAG, "findAndUpdatePickupAddress: don't have bingo booking, syntax error");
            }
            else {
                LatLng pickUp = new LatLng(bookingNeedToFind.getPickupLat(), bookingNeedToFind.getPickupLng());
                GoogleUtils.getAddressFromLocationObservable(applicationContext, pickUp)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BriefObserver<String>() {
                            @Override
                            public void onNext(String pickupAddress) {
                                currentBookingMemoryCache.setPickUpAddress(pickupAddress);
                                if (listener != null) {
                                    listener.onSetPickupAddress(pickupAddress);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Throttles automatic refocus by server time, taking a missing stamp as 0. Example: with a
     * stamp of 10,000 and an interval of 20,000, a fix at 25,000 gives 15,000 and is skipped. A
     * fix at 30,000 gives 20,000, refocuses and stores 30,000.
     */
    private void shouldFocusMyLocationWhenOnTrip(Location myLocation) {
        Long lastTimeFocus = cacheManager.get(SHOULD_FOCUS_MY_LOCATION_KEY, Long.class);
        if (lastTimeFocus == null) {
            lastTimeFocus = 0L;
        }
        long currentServerTime = ServerTimeMemoryCache.getInstance().getServerTime();
        long timeSinceLastFocus = currentServerTime - lastTimeFocus;
        // refocus at most once every 20 seconds
        if (timeSinceLastFocus >= Constants.SHOULD_FOCUS_MY_LOCATION_TIME_INTERVAL) {
            // Stored before the listener and location check, so a skipped focus still starts a new
            // interval.
            cacheManager.put(SHOULD_FOCUS_MY_LOCATION_KEY, currentServerTime);
            if (listener != null && myLocation != null) {
                listener.onFocusMyLocation(myLocation);
            }
        }
    }

    /**
     * A latitude or longitude of exactly 0, for the driver or the pickup, counts as missing and
     * reports an error instead. Otherwise the GoogleUtils distance is compared with
     * POLYGON_OF_ARRIVAL, and a distance equal to it counts as arrived. Nothing records an earlier
     * arrival, so each qualifying fix calls onEnRouteAndDriverArrival again.
     */
    private void checkingForArrival(Location myLocation) {
        if (myLocation == null || myLocation.getLatitude() == 0 || myLocation.getLongitude() == 0) {
            if (listener != null) {
                listener.onGotError("Can checking for arrival");
            }
            return;
        }
        LatLng pickUp = currentBookingMemoryCache.getPickUpLocation();
        if (pickUp == null || pickUp.latitude == 0 || pickUp.longitude == 0) {
            if (listener != null) {
                listener.onGotError("Can checking for arrival");
            }
            return;
        }
        float distanceBetween = GoogleUtils.calculateDistanceBetweenTwoLocation(pickUp.latitude, pickUp.longitude, myLocation.getLatitude(), myLocation.getLongitude());
        Logger.d("checkingForArrival", String.valueOf(distanceBetween));
        // driver counts as arrived within 1000 meters of the pickup
        if (distanceBetween <= Constants.POLYGON_OF_ARRIVAL) {
            if (listener != null) {
                listener.onEnRouteAndDriverArrival();
            }
        }
    }

}
