package com.veldazo.driver.models.google;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A route from the direction call, as its points in driving order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingPolyline implements Serializable {

    @SerializedName("polyline")
    @JsonProperty("polyline")
    private List<PolylineLatLng> polylineLatLngs;

    public List<PolylineLatLng> getPolylineLatLngs() {
        return polylineLatLngs;
    }
}
