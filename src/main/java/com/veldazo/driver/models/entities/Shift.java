/*
 * Describes one driver shift, bound to JSON keys by both Gson and Jackson: its id, start and end
 * times, car and driver, earnings, trip counts and distance. The status, totalBiddingTimeOut and
 * isSetTime fields have no name annotation and are also updated locally through setters and
 * calculateBiddingTimeOut. Two shifts are equal whenever their ids match, whatever their other
 * fields hold, so lists and sets treat a refreshed copy as the same shift. The four formatting
 * getters turn the start or end time into display strings in the device's default time zone.
 */
package com.veldazo.driver.models.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Shift implements Serializable {

    @SerializedName("id")
    @JsonProperty("id")
    private long id;

    @SerializedName("start_at")
    @JsonProperty("start_at")
    private long startTime;

    @SerializedName("end_at")
    @JsonProperty("end_at")
    private long endTime;

    @SerializedName("car")
    @JsonProperty("car")
    private Car car;

    @SerializedName("driver")
    @JsonProperty("driver")
    private User user;

    @SerializedName("total_earning")
    @JsonProperty("total_earning")
    private long earning;

    @SerializedName("success_trips")
    @JsonProperty("success_trips")
    private int successTrip;

    @SerializedName("total_unsuccess_trips")
    @JsonProperty("total_unsuccess_trips")
    private int unsuccessTrip;

    @SerializedName("travel_distance_to_km")
    @JsonProperty("travel_distance_to_km")
    private float travelDistance;

    @Status
    private int status;

    @SerializedName("shift_in_at")
    @JsonProperty("shift_in_at")
    private long shiftInAt;

    @SerializedName("shift_out_at")
    @JsonProperty("shift_out_at")
    private long shiftOutAt;

    /**
     * Counts bidding timeouts within this shift. calculateBiddingTimeOut adds one per call, and
     * only setTotalBiddingTimeOut can lower or reset the count.
     */
    private int totalBiddingTimeOut;

    @SerializedName("shift_stats")
    @JsonProperty("shift_stats")
    private boolean shiftStats;

    private boolean isSetTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getEarning() {
        return earning;
    }

    public void setEarning(long earning) {
        this.earning = earning;
    }

    public int getSuccessTrip() {
        return successTrip;
    }

    public void setSuccessTrip(int successTrip) {
        this.successTrip = successTrip;
    }

    public int getUnsuccessTrip() {
        return unsuccessTrip;
    }

    public void setUnsuccessTrip(int unsuccessTrip) {
        this.unsuccessTrip = unsuccessTrip;
    }

    public float getTravelDistance() {
        return travelDistance;
    }

    public void setTravelDistance(float travelDistance) {
        this.travelDistance = travelDistance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getShiftInAt() {
        return shiftInAt;
    }

    public void setShiftInAt(long shiftInAt) {
        this.shiftInAt = shiftInAt;
    }

    public long getShiftOutAt() {
        return shiftOutAt;
    }

    public void setShiftOutAt(long shiftOutAt) {
        this.shiftOutAt = shiftOutAt;
    }

    public int getTotalBiddingTimeOut() {
        return totalBiddingTimeOut;
    }

    public void setTotalBiddingTimeOut(int totalBiddingTimeOut) {
        this.totalBiddingTimeOut = totalBiddingTimeOut;
    }

    public boolean isShiftStats() {
        return shiftStats;
    }

    public void setShiftStats(boolean shiftStats) {
        this.shiftStats = shiftStats;
    }

    public boolean isSetTime() {
        return isSetTime;
    }

    public void setSetTime(boolean setTime) {
        isSetTime = setTime;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq = false;
        if (obj instanceof Shift) {
            // Compares only ids. hashCode below applies Long.hashCode to the same id, so equal
            // shifts hash alike.
            eq = ((Shift) obj).getId() == this.id;
        }
        return eq;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    public void calculateBiddingTimeOut() {
        totalBiddingTimeOut = totalBiddingTimeOut + 1;
    }

    public String getStartShiftDate() {
        // Returns an empty string when startTime is 0 or negative, which is also its value when
        // the key was missing from the JSON.
        String s = "";
        if (startTime <= 0) return s;

        // Looking up the default zone's id again yields the default zone itself. new
        // Date(startTime) treats the value as milliseconds since the epoch, so startTime must be
        // in that unit.
        String timeZoneId = TimeZone.getDefault().getID();
        // Builds a new formatter on each call. The output has a two-digit day, a short month name
        // in the default locale and a four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy");
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date(startTime));
    }

    public String getStartShiftTime() {
        String s = "";
        if (startTime <= 0) return s;

        String timeZoneId = TimeZone.getDefault().getID();
        // The pattern hh:mm aa is a 12-hour clock with an AM/PM marker, so 13:05 prints as 01:05
        // PM.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date(startTime));
    }

    public String getEndShiftDate() {
        String s = "";
        // Applies the same empty-string rule as the start getters, but to endTime.
        if (endTime <= 0) return s;

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy");
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date(endTime));
    }

    public String getEndShiftTime() {
        String s = "";
        if (endTime <= 0) return s;

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date(endTime));
    }

    /**
     * The values are not declared in numeric order: Paused is 2, ShiftingOut is 3 and NoShift is
     * -1.
     */
    public @interface Status {
        int NoShift = -1;
        int ShiftingIn = 0;
        int ShiftedIn = 1;
        int ShiftingOut = 3;
        int Paused = 2;
        int ShiftStats = 4;
    }
}
