package com.veldazo.driver.models.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * The server's verdict on a phone number or PIN code, with a message to show when it is invalid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Validate extends BaseModel {

    @SerializedName("valid")
    @JsonProperty("valid")
    private boolean valid;

    @SerializedName("message")
    @JsonProperty("message")
    private String message;

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
