/*
 * Exposes a route lookup between two LatLng points as an Observable.
 */
package com.veldazo.driver.domain.services.google;

import com.veldazo.driver.domain.responses.BookingPolylineResponse;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

public interface MapServices {

    Observable<BookingPolylineResponse> getDirection(LatLng source, LatLng destination);
}
