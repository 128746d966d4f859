package com.veldazo.driver.models.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A street rider marked on the map by another driver, as listed by the events call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Rider extends BaseModel {

    @SerializedName("lat")
    @JsonProperty("lat")
    private double latitude;

    @SerializedName("lng")
    @JsonProperty("lng")
    private double longitude;

    @SerializedName("marked_by")
    @JsonProperty("marked_by")
    private String markedBy;

    /**
     * Whole minutes since the rider was marked.
     */
    @SerializedName("time_ago")
    @JsonProperty("time_ago")
    private long timeAgo;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMarkedBy() {
        return markedBy;
    }

    public long getTimeAgo() {
        return timeAgo;
    }
}
