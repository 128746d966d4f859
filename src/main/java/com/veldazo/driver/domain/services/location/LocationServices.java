/*
 * Offers location reporting to callers as RxJava 1 Observables instead of Retrofit calls. Callers
 * subscribe to send either one position fix or a batch of waypoints, and each request yields a
 * NoContentResponse.
 */
package com.veldazo.driver.domain.services.location;

import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.models.entities.WayPoints;

import rx.Observable;

public interface LocationServices {
    /**
     * The parameters mirror the tracking endpoint's form fields in the same order, and each value
     * is passed on unchanged.
     */
    Observable<NoContentResponse> trackingCarLocation(double lat,
                                                      double lng,
                                                      String carNo,
                                                      String carStatus,
                                                      String driverNo,
                                                      float speed,
                                                      float degree,
                                                      long recordAt,
                                                      String driverStatus,
                                                      String meterConnection);
    Observable<NoContentResponse> trackCarWaypoints(WayPoints points);
}
