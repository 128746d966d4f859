/*
 * Implements LocationServices by wrapping each LocationAPIs call in Observable.create. Each
 * wrapper hands the Retrofit call and the subscriber to the inherited handleResponse and passes
 * null for both of its other arguments.
 */
package com.veldazo.driver.domain.services.location;

import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.models.entities.WayPoints;

import javax.inject.Inject;

import rx.Observable;

public class LocationServicesImpl extends BaseServices implements LocationServices {

    /**
     * This field is set by member injection after construction, so it stays null until the
     * injector has run, and a subscription made before that would dereference null.
     */
    @Inject
    LocationAPIs locationAPIs;

    @Inject
    public LocationServicesImpl() {
    }

    @Override
    public Observable<NoContentResponse> trackingCarLocation(double lat, double lng, String carNo, String carStatus, String driverNo, float speed, float degree, long recordAt, String driverStatus, String meterConnection) {
        // The Retrofit Call is built inside the lambda, so nothing is sent until someone
        // subscribes, and each subscription creates and sends a new request.
        return Observable.create(s ->
                handleResponse(locationAPIs.trackingCarLocation(lat, lng, carNo, carStatus, driverNo, speed, degree, recordAt, driverStatus, meterConnection), null, null, s));
    }

    @Override
    public Observable<NoContentResponse> trackCarWaypoints(WayPoints points) {
        return Observable.create(s ->
                handleResponse(locationAPIs.trackingCarWaypoints(points), null, null, s));
    }
}
