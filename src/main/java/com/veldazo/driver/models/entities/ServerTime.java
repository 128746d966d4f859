/*
 * Wraps one current_time value read from JSON by Gson or Jackson. There is no setter or
 * constructor, so the field stays 0 unless a deserializer fills it.
 */
package com.veldazo.driver.models.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerTime implements Serializable {

    @SerializedName("current_time")
    @JsonProperty("current_time")
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }
}
