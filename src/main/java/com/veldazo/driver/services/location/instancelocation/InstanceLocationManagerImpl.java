/*
 * Throttles device location fixes into periodic reports to the server while a driver is logged in
 * with a car and an active shift. synchronize first filters out a null fix, a missing user or car,
 * and shift states other than shifted in, paused or shifting in. It then compares server time with
 * the last report time kept in CacheManager. When the interval has passed, it builds a location
 * record from the car, user and shift caches, updates the booking's running point and pushes the
 * record on an IO thread. Whether the push succeeds or fails, the record is also written to the
 * local location database.
 */
package com.veldazo.driver.services.location.instancelocation;

import android.location.Location;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.location.LocationServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CacheManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.Car;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class InstanceLocationManagerImpl implements InstanceLocationManager {
    private static final String TAG = InstanceLocationManagerImpl.class.getSimpleName();
    @Inject
    CacheManager cacheManager;
    @Inject
    LocationServices locationServices;
    @Inject
    DBLocationManager dbLocationManager;
    @Inject
    CarMemoryCache carSessionManager;
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;

    /**
     * Holds the subscription of the latest push and is overwritten each time a report is sent.
     */
    private Subscription trackingLocationSub; // to handle tracking location in this manager only

    @Inject
    public InstanceLocationManagerImpl(){}

    @Override
    public void synchronize(Location location) {
        if (location == null) return;
        // Fixes with a longitude of zero or below are dropped before any cache is read.
        if (location.getLongitude() <= 0 || location.getLongitude() <= 0) return;

        User user = userMemoryCache.get();
        if (user == null) return;

        Car car = carSessionManager.get();
        if (car == null) return;

        // Reports go out only while the driver is shifted in, on a paused shift, or shifting in.
        if (!shiftMemoryCache.isShiftedIn() && !shiftMemoryCache.isPausedShift() && !shiftMemoryCache.isShiftingIn()){
            return;
        }

        // The last report time is stored under SYNC_LOCATION_KEY. If it is missing it counts as 0,
        // so the first fix after a reset passes the interval check.
        Long lastReportAt = cacheManager.get(Constants.SYNC_LOCATION_KEY, Long.class);
        if (lastReportAt == null) {
            lastReportAt = 0l;
        }
        long now = ServerTimeMemoryCache.getInstance().getServerTime();
        // For example, with a last report at 10000 and now at 14000, a push happens only if
        // SYNC_INSTANCE_LOCATION_INTERVAL is 4000 or less.
        if (now - lastReportAt >= Constants.SYNC_INSTANCE_LOCATION_INTERVAL) {
            Logger.d(TAG, "push location to server");

            final com.veldazo.driver.models.entities.Location myLocation = new com.veldazo.driver.models.entities.Location();
            myLocation.setLatitude(location.getLatitude());
            myLocation.setLongitude(location.getLongitude());
            myLocation.setCarNo(carSessionManager.getCarNo());
            myLocation.setCarStatus(carSessionManager.getCarStatusString());
            myLocation.setDriverNo(userMemoryCache.getDriverId());
            myLocation.setDriverStatus(getDriverStatusForLocationTracking());
            myLocation.setMeterStatus(carSessionManager.getBluetoothConnectionState());
            // Speed is always sent as 0, and the fix's bearing is sent as the degree.
            myLocation.setSpeed(0);
            myLocation.setDegree(location.getBearing());
            // The server time is read again here, so recordAt may be slightly later than the now
            // used in the throttle check.
            myLocation.setRecordAt(ServerTimeMemoryCache.getInstance().getServerTime());

            currentBookingMemoryCache.setRunningPoint(new LatLng(myLocation.getLatitude(),myLocation.getLongitude()));

            // The report time is saved before the network result arrives, so a failed push still
            // starts a new full interval.
            cacheManager.put(Constants.SYNC_LOCATION_KEY, myLocation.getRecordAt());

            // push to server
            trackingLocationSub = locationServices.trackingCarLocation(
                    myLocation.getLatitude(),
                    myLocation.getLongitude(),
                    myLocation.getCarNo(),
                    myLocation.getCarStatus(),
                    myLocation.getDriverNo(),
                    myLocation.getSpeed(),
                    myLocation.getDegree(),
                    myLocation.getRecordAt(),
                    myLocation.getDriverStatus(),
                    myLocation.getMeterStatus()).subscribeOn(Schedulers.io())
                    .subscribe(new BriefObserver<NoContentResponse>() {
                        @Override
                        public void onNext(NoContentResponse noContentResponse) {
                            // Success and failure both end the push subscription and keep a copy
                            // of the record in the local database.
                            unsubscribeTrackingLocation();
                            dbLocationManager.insertLocation(myLocation);
                        }

                        @Override
                        public void onError(Throwable error) {
                            Logger.e(TAG , error.getMessage());
                            // store record into DB

                            unsubscribeTrackingLocation();
                            dbLocationManager.insertLocation(myLocation);
                        }
                    });
        }
    }


    /**
     * Unsubscribes only a push that is still live. A second call, or a call with no push yet, does
     * nothing.
     */
    private void unsubscribeTrackingLocation() {
        if (trackingLocationSub != null && !trackingLocationSub.isUnsubscribed()) {
            trackingLocationSub.unsubscribe();
        }
    }

    /**
     * Maps shift and car state to the status text sent with each report. A paused shift gives
     * "away". Otherwise an en-route car gives "enroute", a busy one "busy" and any other status
     * "vacant". The result is an empty string when the shift or car is not cached.
     */
    private String getDriverStatusForLocationTracking() {
        String driverStatus ="";
        Shift shift = shiftMemoryCache.get();
        Car car = carSessionManager.get();
        if (shift != null && car != null){
            if (shift.getStatus() == Shift.Status.Paused) {
                driverStatus = Constants.DRIVER_AWAY;
            } else {
                int carStatus = car.getStatus();
                switch (carStatus) {
                    case Car.Status.enroute:
                        driverStatus = Constants.DRIVER_ENROUTE;
                        break;
                    case Car.Status.busy:
                        driverStatus = Constants.DRIVER_BUSY;
                        break;
                    default:
                        driverStatus = Constants.DRIVER_VACANT;
                }
            }
        }

        return driverStatus;

    }
}
