/*
 * Holds the data for a booking start: shift, driver and car identity, region, order id, one
 * position, the begin time and the meter readings at that point. It has no end time, fares,
 * distance, polyline or pass-code fields. It is written to JSON through the @SerializedName keys
 * and can be filled by the full constructor or by the no-arg constructor plus setters.
 * driverPhone, driverName, driverImage, driverRating, regionId and dataState have no setter, so
 * only the constructor can give them values.
 */
package com.veldazo.driver.domain.forms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartBookingForm implements Serializable {

    @SerializedName("shift_id")
    private long shiftID;
    @SerializedName("driver_no")
    private String driverNo;
    @SerializedName("car_no")
    private String carNo;
    /**
     * The phone value is sent under "car_phone", the same key the end form uses.
     */
    @SerializedName("car_phone")
    private String driverPhone;
    @SerializedName("driver_name")
    private String driverName;
    @SerializedName("driver_photo")
    private String driverImage;
    @SerializedName("driver_rating")
    private float driverRating;
    @SerializedName("region_id")
    private String regionId;
    @SerializedName("order_id")
    private int orderID;
    /**
     * A single position goes under "lat"/"lng", the same keys the end form uses for its drop-off
     * point.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("record_at")
    private long recordAt;
    @SerializedName("begin_time")
    private long beginTime;
    /**
     * The meter values use the same keys as in the end form: "grand_trip_counter", "tariff_id",
     * "basic_fare", "raw_info" and "data_pair_state".
     */
    @SerializedName("grand_trip_counter")
    private int meterTripID;
    @SerializedName("tariff_id")
    private int tariffID;
    @SerializedName("basic_fare")
    private int basicFare;
    @SerializedName("raw_info")
    private String meterAsHex;
    @SerializedName("data_pair_state")
    private String dataState;

    /**
     * Leaves Strings null, so Gson omits them by default, and leaves numbers at 0, which Gson
     * still sends.
     */
    public StartBookingForm() {

    }

    /**
     * Parameters follow the field declaration order exactly, unlike EndBookingForm, where phone
     * comes before name but order and state positions differ.
     */
    public StartBookingForm(long shiftID, String driverNo,
                            String carNo, String driverPhone,
                            String driverName, String driverImage,
                            float driverRating, String regionId,
                            int orderID, double lat,
                            double lng, long recordAt,
                            long beginTime, int meterTripID,
                            int tariffID, int basicFare,
                            String meterAsHex, String dataState) {
        this.shiftID = shiftID;
        this.driverNo = driverNo;
        this.carNo = carNo;
        this.driverPhone = driverPhone;
        this.driverName = driverName;
        this.driverImage = driverImage;
        this.driverRating = driverRating;
        this.regionId = regionId;
        this.orderID = orderID;
        this.lat = lat;
        this.lng = lng;
        this.recordAt = recordAt;
        this.beginTime = beginTime;
        this.meterTripID = meterTripID;
        this.tariffID = tariffID;
        this.basicFare = basicFare;
        this.meterAsHex = meterAsHex;
        this.dataState = dataState;
    }

    /**
     * The setters assign directly without validation. There is none for the identity-display
     * fields or for dataState.
     */
    public void setShiftID(long shiftID) {
        this.shiftID = shiftID;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    /**
     * These set the position sent as "lat"/"lng".
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setRecordAt(long recordAt) {
        this.recordAt = recordAt;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setMeterTripID(int meterTripID) {
        this.meterTripID = meterTripID;
    }

    public void setTariffID(int tariffID) {
        this.tariffID = tariffID;
    }

    public void setBasicFare(int basicFare) {
        this.basicFare = basicFare;
    }

    public void setMeterAsHex(String meterAsHex) {
        this.meterAsHex = meterAsHex;
    }

}
