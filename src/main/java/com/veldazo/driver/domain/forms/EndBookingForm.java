/*
 * Holds a finished booking: shift, driver and car identity, pickup and drop-off coordinates, fare
 * figures, meter data and pass-code outcome. It is written to JSON by Gson under the snake_case
 * keys in @SerializedName. It can be filled through either full constructor, or through the no-arg
 * constructor plus setters. The class has no getters, so its fields are read reflectively when
 * serialized. driverName, driverPhone, driverImage, driverRating, regionId, waypointPolyline and
 * dataSate have no setter and can only be given through a constructor.
 */
package com.veldazo.driver.domain.forms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EndBookingForm implements Serializable {

    @SerializedName("shift_id")
    private long shiftID;
    @SerializedName("driver_no")
    private String driverNo;
    @SerializedName("car_no")
    private String carNo;
    @SerializedName("driver_name")
    private String driverName;
    /**
     * The phone value is sent under the key "car_phone".
     */
    @SerializedName("car_phone")
    private String driverPhone;
    @SerializedName("driver_photo")
    private String driverImage;
    @SerializedName("driver_rating")
    private float driverRating;
    @SerializedName("region_id")
    private String regionId;
    @SerializedName("waypoint_polyline")
    private String waypointPolyline;
    /**
     * The drop-off position goes under the plain "lat"/"lng" keys, while the pickup position uses
     * the "pickup_"-prefixed keys.
     */
    @SerializedName("lat")
    private double dropOffLat;
    @SerializedName("lng")
    private double dropOffLng;
    @SerializedName("pickup_lat")
    private double pickupLat;
    @SerializedName("pickup_lng")
    private double pickupLng;
    @SerializedName("record_at")
    private long recordAt;
    @SerializedName("trip_fare")
    private int tripFare;
    @SerializedName("extra_value")
    private int extraValue;
    @SerializedName("distance")
    private float distance;
    @SerializedName("begin_time")
    private long beginTime;
    @SerializedName("end_time")
    private long endTime;
    /**
     * The meter trip id is sent as "grand_trip_counter", and the meter hex string below is sent as
     * "raw_info".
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
    private String dataSate;
    @SerializedName("order_id")
    private int orderID;
    /**
     * The three pass-code fields are set only by the longer constructor or their setters.
     * Otherwise they stay false, 0 and 0, and are still sent, since primitives are never omitted.
     */
    @SerializedName("pass_code_fail")
    private boolean confirmPassCodeFail;
    @SerializedName("pass_code_confirmed_at")
    private long passCodeConfirmAt;
    @SerializedName("pass_code_retry_times")
    private int passCodeRetryTime;

    /**
     * Leaves every String null, which Gson omits from its output by default, and every number at
     * 0.
     */
    public EndBookingForm() {

    }

    /**
     * Parameter order differs from field order: driverPhone comes before driverName, orderID
     * follows waypointPolyline, and dataState is last after the pass-code values. Positional
     * callers must follow this order.
     */
    public EndBookingForm(long shiftID, String driverNo,
                          String carNo, String driverPhone,
                          String driverName, String driverImage,
                          float driverRating, String regionId,
                          String waypointPolyline, int orderID,
                          double dropOffLat, double dropOffLng,
                          double pickupLat, double pickupLng,
                          long recordAt, int tripFare,
                          int extraValue, float distance,
                          long beginTime, long endTime,
                          int meterTripID, int tariffID,
                          int basicFare, String meterAsHex, boolean confirmPassCodeFail, long passCodeConfirmAt, int passCodeRetryTime, String dataState) {
        this.shiftID = shiftID;
        this.driverNo = driverNo;
        this.carNo = carNo;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.driverImage = driverImage;
        this.driverRating = driverRating;
        this.regionId = regionId;
        this.waypointPolyline = waypointPolyline;
        this.orderID = orderID;
        this.dropOffLat = dropOffLat;
        this.dropOffLng = dropOffLng;
        this.pickupLat = pickupLat;
        this.pickupLng = pickupLng;
        this.recordAt = recordAt;
        this.tripFare = tripFare;
        this.extraValue = extraValue;
        this.distance = distance;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.meterTripID = meterTripID;
        this.tariffID = tariffID;
        this.basicFare = basicFare;
        this.meterAsHex = meterAsHex;
        this.confirmPassCodeFail = confirmPassCodeFail;
        this.passCodeConfirmAt = passCodeConfirmAt;
        this.passCodeRetryTime = passCodeRetryTime;
        this.dataSate = dataState;
    }

    /**
     * This shorter form maps driverID to driverNo, fare to tripFare, extraFare to extraValue and
     * hireKm to distance. It never sets orderID or the pass-code fields, so they serialize as 0
     * and false. For example, a caller passing fare 120 and extraFare 20 produces "trip_fare":120,
     * "extra_value":20 and "order_id":0.
     */
    public EndBookingForm(long shiftID, String driverID,
                          String carNo, String driverPhone,
                          String driverName, String driverImage,
                          float driverRating, String regionId,
                          String waypointPolyline, double dropOffLat,
                          double dropOffLng, double pickupLat,
                          double pickupLng, long recordAt,
                          int fare, int extraFare,
                          float hireKm, long beginTime, long endTime,
                          int meterTripID, int tariffID, int basicFare,
                          String meterAsHex, String dataSate) {
        this.shiftID = shiftID;
        this.driverNo = driverID;
        this.carNo = carNo;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.driverImage = driverImage;
        this.driverRating = driverRating;
        this.regionId = regionId;
        this.waypointPolyline = waypointPolyline;
        this.dropOffLat = dropOffLat;
        this.dropOffLng = dropOffLng;
        this.pickupLat = pickupLat;
        this.pickupLng = pickupLng;
        this.recordAt = recordAt;
        this.tripFare = fare;
        this.extraValue = extraFare;
        this.distance = hireKm;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.meterTripID = meterTripID;
        this.tariffID = tariffID;
        this.basicFare = basicFare;
        this.meterAsHex = meterAsHex;
        this.dataSate = dataSate;
    }

    /**
     * The setters assign directly without validation and cover only part of the fields.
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
     * These two values are the ones serialized as "lat" and "lng".
     */
    public void setDropOffLat(double dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public void setDropOffLng(double dropOffLng) {
        this.dropOffLng = dropOffLng;
    }

    public void setPickupLat(double pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLng(double pickupLng) {
        this.pickupLng = pickupLng;
    }

    public void setRecordAt(long recordAt) {
        this.recordAt = recordAt;
    }

    public void setTripFare(int tripFare) {
        this.tripFare = tripFare;
    }

    public void setExtraValue(int extraValue) {
        this.extraValue = extraValue;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    /**
     * confirmPassCodeFail, passCodeConfirmAt and passCodeRetryTime are independent. Setting one
     * does not touch the others.
     */
    public void setConfirmPassCodeFail(boolean confirmPassCodeFail) {
        this.confirmPassCodeFail = confirmPassCodeFail;
    }

    public void setPassCodeConfirmAt(long passCodeConfirmAt) {
        this.passCodeConfirmAt = passCodeConfirmAt;
    }

    public void setPassCodeRetryTime(int passCodeRetryTime) {
        this.passCodeRetryTime = passCodeRetryTime;
    }

}
