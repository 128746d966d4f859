/*
 * Looks up riders near the driver's latest cached location. When riders come back while the driver
 * is on shift, it plays a sound, caches them and pushes them to the notification bus.
 * getNearbyRider starts the asynchronous request, and getNearbyRiderHandler decides what to do
 * with the response.
 */
package com.veldazo.driver.services.GCMNotification.RiderBooking;

import android.content.Context;
import android.location.Location;

import com.veldazo.driver.domain.responses.ListRiderResponse;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.RiderMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.models.entities.Rider;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.utilities.SoundUtils;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class RiderBookingManagerImpl implements RiderBookingManager {
    @Inject
    Context applicationContext;

    @Inject
    BookingServices bookingServices;

    @Inject
    NotificationEventBus riderBookingEventBus;

    @Inject
    CurrentLocationMemoryCache currentLocationMemoryCache;

    @Inject
    RiderMemoryCache riderSessionManager;

    @Inject
    ShiftMemoryCache shiftMemoryCache;

    @Inject
    public RiderBookingManagerImpl() {}

    @Override
    public void getNearbyRider() {
        // Without a cached location, nothing is requested and no event is emitted.
        Location location = this.currentLocationMemoryCache.getLatestLocation();
        if (location != null) {
            // The request runs on the io scheduler and no observeOn is applied, so the handler
            // runs on whatever thread delivers the response.
            this.bookingServices.getNearbyRider(location.getLatitude(), location.getLongitude())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BriefObserver<ListRiderResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            // Errors go only to BriefObserver's own handling; the bus receives
                            // nothing.
                            super.onError(e);
                        }

                        @Override
                        public void onNext(ListRiderResponse listRiderResponse) {
                            getNearbyRiderHandler(listRiderResponse);
                        }
                    });
        }
    }

    private void getNearbyRiderHandler(ListRiderResponse response){
        if (response != null) {
            // check if there are riders nearby while on shift, if so, then play sound + emit event
            List<Rider> nearbyRiders = response.getData();
            // Null or empty data, or being off shift, ends here with no sound, caching or event;
            // for example, three riders while on shift give one sound and one emitted list of
            // three.
            if (nearbyRiders != null && nearbyRiders.size() > 0) {
                // Riders are cached before they are emitted, so a subscriber that reads the cache
                // when the event arrives sees the same list.
                if (shiftMemoryCache.isOnShift()) {
                    // play sound notification
                    SoundUtils.makeNotificationSound(this.applicationContext);
                    // cache riders
                    riderSessionManager.saveCurrentRiders(nearbyRiders);
                    // emit rider event to update ui
                    riderBookingEventBus.emitNearbyRider(nearbyRiders);
                }
            }

        }
    }
}
