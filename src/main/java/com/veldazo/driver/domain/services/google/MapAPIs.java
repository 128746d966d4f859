/*
 * Declares one Retrofit GET endpoint that requests a route between two points, sent as query
 * parameters.
 */
package com.veldazo.driver.domain.services.google;

import com.veldazo.driver.domain.responses.BookingPolylineResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapAPIs {

    /**
     * Example: (1.5, 2.0) to (3.0, 4.0) requests
     * direction?src_lat=1.5&src_lng=2.0&dst_lat=3.0&dst_lng=4.0.
     */
    @GET("direction")
    Call<BookingPolylineResponse> getDirections(@Query("src_lat") double srcLat, @Query("src_lng") double srcLng,
                                                @Query("dst_lat") double dstLat, @Query("dst_lng") double dstLng);

}
