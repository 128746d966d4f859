package com.veldazo.driver.models.google;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One point of a route, read from the direction response and from a booking's suggested
 * way-points.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolylineLatLng implements Serializable {

    @SerializedName("lat")
    @JsonProperty("lat")
    private double lat;

    @SerializedName("lng")
    @JsonProperty("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
