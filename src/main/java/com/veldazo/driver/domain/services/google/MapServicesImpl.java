/*
 * Turns a route request into an Observable. On subscription it builds a MapAPIs call from the two
 * points and passes it to the inherited handleResponse. With it goes a callback that stores the
 * route polyline in CurrentBookingMemoryCache when the response carries data.
 */
package com.veldazo.driver.domain.services.google;

import com.veldazo.driver.domain.responses.BookingPolylineResponse;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import rx.Observable;

public class MapServicesImpl extends BaseServices implements MapServices {

    @Inject
    MapAPIs mMapAPIs;
    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;

    @Inject
    public MapServicesImpl() {

    }

    @Override
    public Observable<BookingPolylineResponse> getDirection(LatLng source, LatLng destination) {
        // Observable.create defers the work, so every subscriber gets a newly built call. A null
        // source or destination throws only when subscribed, not when getDirection is called.
        return Observable.create(subscriber ->
                handleResponse(mMapAPIs.getDirections(source.latitude, source.longitude,
                        destination.latitude, destination.longitude),
                        new InternalProcess<BookingPolylineResponse>() {
                            @Override
                            public void processInternally(BookingPolylineResponse response) {
                                // A response without data leaves the cached en-route polyline as
                                // it was instead of clearing it.
                                if(response!=null && response.getData()!=null){
                                    currentBookingMemoryCache.setEnRoutePolyline(response.getData().getPolylineLatLngs());
                                }
                            }
                        }, null,
                        subscriber));
    }
}
