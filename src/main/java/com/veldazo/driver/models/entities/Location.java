/*
 * Holds one tracked car position with its car, driver and meter state, speed, heading and record
 * time. Gson maps each field to the key in its SerializedName, so renaming a field leaves the JSON
 * unchanged while changing a key string changes it. Getters and setters only read or assign;
 * shiftID and location have setters but no getters.
 */
package com.veldazo.driver.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One position of the car, stored in the LOCATION table and uploaded in batches as way-points.
 * The JSON names follow the keys of the locations/tracking form.
 */
public class Location implements Serializable {

    /**
     * Stays 0, the long default, until setId is called.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("shift_id")
    private long shiftID;

    /**
     * latitude and longitude are kept apart from the location pair; setting them does not touch
     * location, so the pair has to be set again after either changes.
     */
    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;

    /**
     * The same position as a [latitude, longitude] pair, set just before an upload.
     */
    @SerializedName("location")
    private List<Double> location;

    @SerializedName("car_no")
    private String carNo;

    @SerializedName("car_status")
    private String carStatus;

    @SerializedName("driver_no")
    private String driverNo;

    @SerializedName("driver_status")
    private String driverStatus;

    /**
     * The JSON key here is meter_connection even though the field is meterStatus; Gson reads and
     * writes the key, not the field name.
     */
    @SerializedName("meter_connection")
    private String meterStatus;

    @SerializedName("speed")
    private float speed;

    @SerializedName("degree")
    private float degree;

    @SerializedName("record_at")
    private long recordAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShiftID(long shiftID) {
        this.shiftID = shiftID;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show in the next
     * serialization.
     */
    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getMeterStatus() {
        return meterStatus;
    }

    public void setMeterStatus(String meterStatus) {
        this.meterStatus = meterStatus;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public long getRecordAt() {
        return recordAt;
    }

    public void setRecordAt(long recordAt) {
        this.recordAt = recordAt;
    }
}
