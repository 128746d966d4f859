/*
 * Declares the Retrofit endpoints that send car position data to the server. The first is a
 * form-encoded POST that carries one location fix together with car, driver and meter state. The
 * second is a POST whose body is a WayPoints object, encoded by the converter configured on the
 * Retrofit instance.
 */
package com.veldazo.driver.domain.services.location;

import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.models.entities.WayPoints;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LocationAPIs {

    /**
     * Each parameter becomes one form field, named as in its Field annotation and sent in its
     * string form.
     */
    @FormUrlEncoded
    @POST("locations/tracking")
    Call<NoContentResponse> trackingCarLocation(
            @Field("lat") double lat,
            @Field("lng") double lng,
            @Field("car_no") String carNo,
            @Field("car_status") String carStatus,
            @Field("driver_no") String driverNo,
            @Field("speed") float speed,
            @Field("degree") float degree,
            @Field("record_at") long recordAt,
            @Field("driver_status") String driverStatus,
            @Field("meter_connection") String meterConnection
    );

    /**
     * There is no FormUrlEncoded annotation here, so the whole WayPoints object is sent as the
     * request body instead of as fields.
     */
    @POST("locations/add_waypoints")
    Call<NoContentResponse> trackingCarWaypoints(
            @Body WayPoints waypoints
    );
}
