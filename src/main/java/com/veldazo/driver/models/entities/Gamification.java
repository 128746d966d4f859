/*
 * Carries a driver's bidding counters and last job time, bound to the same snake_case keys by both
 * Gson (@SerializedName) and Jackson (@JsonProperty). It is a plain Serializable holder. Each
 * field has a getter and a setter with no checks, so any value, including a negative one, is
 * stored as given.
 */
package com.veldazo.driver.models.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Under Jackson, keys with no matching property are skipped instead of failing the read, and Gson
 * skips them by default as well.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Gamification implements Serializable {

    @SerializedName("last_job_at")
    @JsonProperty("last_job_at")
    private long LastJobAt;

    @SerializedName("unsuccessful_bids")
    @JsonProperty("unsuccessful_bids")
    private int currentUnsuccessBid;

    @SerializedName("timeout_bids")
    @JsonProperty("timeout_bids")
    private int currentBiddngTimeOut;

    @SerializedName("timeout_bids_threshold")
    @JsonProperty("timeout_bids_threshold")
    private int biddingTimeOutThreshold;

    public long getLastJobAt() {
        return LastJobAt;
    }

    public void setLastJobAt(long lastJobAt) {
        LastJobAt = lastJobAt;
    }

    public int getCurrentUnsuccessBid() {
        return currentUnsuccessBid;
    }

    public void setCurrentUnsuccessBid(int currentUnsuccessBid) {
        this.currentUnsuccessBid = currentUnsuccessBid;
    }

    public int getCurrentBiddngTimeOut() {
        return currentBiddngTimeOut;
    }

    public void setCurrentBiddngTimeOut(int currentBiddngTimeOut) {
        this.currentBiddngTimeOut = currentBiddngTimeOut;
    }

    public int getBiddingTimeOutThreshold() {
        return biddingTimeOutThreshold;
    }

    public void setBiddingTimeOutThreshold(int biddingTimeOutThreshold) {
        this.biddingTimeOutThreshold = biddingTimeOutThreshold;
    }

    @Override
    public String toString() {
        // Prints the Java field names, not the JSON keys, so the text shows LastJobAt where the
        // payload uses last_job_at.
        return "Gamification{" +
                "LastJobAt=" + LastJobAt +
                ", currentUnsuccessBid=" + currentUnsuccessBid +
                ", currentBiddngTimeOut=" + currentBiddngTimeOut +
                ", biddingTimeOutThreshold=" + biddingTimeOutThreshold +
                '}';
    }
}
