/*
 * Holds one ride booking as exchanged with the server and kept on the device: customer and driver
 * details, pickup and drop-off points, fare amounts, meter and pass-code data, and route
 * polylines. Fields are mapped to JSON keys for both Gson and Jackson. Nested annotation types
 * serve only as named groups of constants for payment, bidding, status, type and sync values.
 * Beyond plain accessors, the class turns epoch-millisecond timestamps into display strings,
 * rounds estimate time and pickup distance, and bases equality on orderID alone.
 */
package com.veldazo.driver.models.entities;

import android.text.TextUtils;

import com.veldazo.driver.models.google.PolylineLatLng;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Jackson skips JSON keys that have no matching property instead of failing, so server payloads
 * may carry extra fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Booking extends BaseModel{

    /**
     * Payment method codes; getPaymentMethod falls back to Cash when the stored value is null or
     * empty.
     */
    public @interface PaymentMethod {
        String Cash = "cash";
        String CC = "cc";
        String ECV = "ecv";
    }
    /**
     * Values for biddingState. None of these nested annotation types is enforced; each only groups
     * constants and marks the fields that draw from it.
     */
    public @interface BiddingStatus {
        int CutomerCanceled = -1;
        int Waiting = 1;
        int Accept = 2;
        int Cancel = 3;
        int Timeout = 4;
        int Assigned = 5;
        int Confirmed = 6;
        int ConfirmFailed = 7;
        int StreetPickUp = 8;
    }
    /**
     * Values for status, which is read from the JSON key state rather than status.
     */
    public @interface BookingStatus {
       int FindingTaxi  = -2;
       int EnRoute      = 1;
       int Canceled     = 2;
       int OnTrip       = 4;
       int NoShow       = 5;
    }
    /**
     * Values for bookingType; an unset int field holds 0, so a new Booking counts as Bingo until
     * its type is set.
     */
    public @interface BookingType {
        int UnKnow = -1;
        int Bingo  = 0;;
        int Normal = 1;
    }

    /**
     * Values for dataState, which Gson maps to the key data_pair_state.
     */
    public @interface DataState {
        String App = "app";
        String Matched = "matched";
        String Meter = "meter";
        String Synced = "synced";
    }

    @SerializedName("id")
    @JsonProperty("id")
    private long id;

    /**
     * orderID alone decides equals and hashCode, so two bookings with different id values can
     * still be equal.
     */
    @SerializedName("order_id")
    @JsonProperty("order_id")
    private int orderID;

    @SerializedName("state")
    @JsonProperty("state")
    private int status;

    @SerializedName("created_at")
    @JsonProperty("created_at")
    private long createdAt;

    @SerializedName("updated_at")
    @JsonProperty("updated_at")
    private long updatedAt;

    /**
     * beginTime and endTime hold epoch milliseconds; their setters drop the sub-second part.
     */
    @SerializedName("begin_time")
    @JsonProperty("begin_time")
    private long beginTime;

    @SerializedName("end_time")
    @JsonProperty("end_time")
    private long endTime;

    /**
     * Raw distance as received; getPickupDistance returns it rounded to one decimal place.
     */
    @JsonProperty("pick_up_distance")
    @SerializedName("pick_up_distance")
    private float pickupDistance;

    /**
     * Raw estimate as received; getEstimateTime returns it rounded to a whole number.
     */
    @JsonProperty("estimate_time")
    @SerializedName("estimate_time")
    private float estimateTime;

    @SerializedName("pass_code")
    @JsonProperty("pass_code")
    private int passCode;

    @SerializedName("note_to_driver")
    @JsonProperty("note_to_driver")
    private String noteToDriver;

    /**
     * fare and extraFare carry only a Gson name, so trip_fare and extra_fare are mapped for Gson
     * alone.
     */
    @SerializedName("trip_fare")
    private int fare;

    @SerializedName("extra_fare")
    private int extraFare;

    @SerializedName("region_id")
    @JsonProperty("region_id")
    private String regionId;

    @BookingType
    private int bookingType;

    private float hireKm;

    private int meterTripID;
    private int tariffID;
    private int basicFare;

    @SerializedName("data_pair_state")
    @DataState
    private String dataState;
    /**
     * Read and written through getWayPointPolyline and setWayPointPolyline rather than accessors
     * named after the field.
     */
    private String polylinePath;
    private String meterAsHex;

    private List<PolylineLatLng> enRoutePolyline;

    private long shiftId;
    private String driverNo;
    private String carNo;
    private boolean passCodeFail;
    private boolean syncState;
    private long passCodeConfirmAt;
    private int passCodeRetryTime;
    private boolean isNotConfirmPassCode;

    /**
     * Both libraries map is_on_street_ride to this flag, which is exposed as isEasyRide and
     * setEasyRide.
     */
    @JsonProperty("is_on_street_ride")
    @SerializedName("is_on_street_ride")
    private boolean isEasyRide;

    /**
     * pickUpAt and dropOffAt hold epoch milliseconds; the time and date formatters below treat
     * zero or negative values as unset.
     */
    @JsonProperty("picked_up_at")
    @SerializedName("picked_up_at")
    private long pickUpAt;

    @JsonProperty("dropped_off_at")
    @SerializedName("dropped_off_at")
    private long dropOffAt;

    @JsonProperty("booking_time")
    @SerializedName("booking_time")
    private long bookingTime;

    /**
     * Holds a BiddingStatus value.
     */
    @JsonProperty("bid_state")
    @SerializedName("bid_state")
    private int biddingState;

    /**
     * Route that arrives with the booking under suggest_waypoints; enRoutePolyline is held
     * separately and has no JSON name.
     */
    @JsonProperty("suggest_waypoints")
    @SerializedName("suggest_waypoints")
    private List<PolylineLatLng> bookingPolyline;

    @JsonProperty("discount")
    @SerializedName("discount")
    private int discount;

    @JsonProperty("total")
    @SerializedName("total")
    private int total;

    @JsonProperty("tip")
    @SerializedName("tip")
    private int tip;

    @JsonProperty("driver_cancel_code")
    @SerializedName("driver_cancel_code")
    private int cancelRideCode;

    @JsonProperty("drop_off_lat")
    @SerializedName("drop_off_lat")
    private double dropOffLat;

    @JsonProperty("drop_off_lng")
    @SerializedName("drop_off_lng")
    private double dropOffLng;

    @JsonProperty("drop_off_address")
    @SerializedName("drop_off_address")
    private String dropOffAddress;

    @JsonProperty("pick_up_lat")
    @SerializedName("pick_up_lat")
    private double pickupLat;

    @JsonProperty("pick_up_lng")
    @SerializedName("pick_up_lng")
    private double pickupLng;

    @JsonProperty("pick_up_address")
    @SerializedName("pick_up_address")
    private String pickupAddress;

    @JsonProperty("customer_phone")
    @SerializedName("customer_phone")
    private String customerPhone;

    @JsonProperty("customer_name")
    @SerializedName("customer_name")
    private String customerName;

    @JsonProperty("customer_image_url")
    @SerializedName("customer_image_url")
    private String customerAvatar;

    @JsonProperty("payment_method")
    @SerializedName("payment_method")
    private String paymentMethod;

    /**
     * Driver details use the unprefixed keys image_url, phone, name and rating, while customer
     * details use the customer_ prefix.
     */
    @JsonProperty("image_url")
    @SerializedName("image_url")
    private String driverImage;

    @JsonProperty("phone")
    @SerializedName("phone")
    private String driverPhone;

    @JsonProperty("name")
    @SerializedName("name")
    private String driverName;

    @JsonProperty("rating")
    @SerializedName("rating")
    private float driverRating;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(double pickupLat) {
        this.pickupLat = pickupLat;
    }

    public double getPickupLng() {
        return pickupLng;
    }

    public void setPickupLng(double pickupLng) {
        this.pickupLng = pickupLng;
    }

    public String getPickupAddress() {
        // TextUtils.isEmpty is true for both null and "", so callers get an empty string instead
        // of null; the other text getters built on it follow the same rule.
        return TextUtils.isEmpty(pickupAddress) ? "" : pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getCustomerName() {
        return TextUtils.isEmpty(customerName) ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerAvatar() {
        return TextUtils.isEmpty(customerAvatar) ? "" : customerAvatar;
    }

    public void setCustomerAvatar(String customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public double getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(double dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public double getDropOffLng() {
        return dropOffLng;
    }

    public void setDropOffLng(double dropOffLng) {
        this.dropOffLng = dropOffLng;
    }

    public String getDropOffAddress() {
        return TextUtils.isEmpty(dropOffAddress) ? "" : dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public int getFare() {
        return fare;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setPickUpAt(long pickUpAt) {
        this.pickUpAt = pickUpAt;
    }

    public void setDropOffAt(long droppedOffAt) {
        this.dropOffAt = droppedOffAt;
    }

    public long getPickUpAt() {
        return pickUpAt;
    }

    public long getDropOffAt() {
        return dropOffAt;
    }

    public String getPaymentMethod() {
        // A missing payment method reads as cash, not as an empty string.
        return TextUtils.isEmpty(paymentMethod) ? PaymentMethod.Cash : paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getWayPointPolyline() {
        return polylinePath;
    }

    public void setWayPointPolyline(String polylinePath) {
        this.polylinePath = polylinePath;
    }

    public int getBiddingState() {
        return biddingState;
    }

    public void setBiddingState(int biddingState) {
        this.biddingState = biddingState;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getCustomerPhone() {
        return TextUtils.isEmpty(customerPhone) ? "" : customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setEstimateTime(float estimateTime) {
        this.estimateTime = estimateTime;
    }

    public List<PolylineLatLng> getBookingPolyline() {
        return bookingPolyline;
    }

    public void setBookingPolyline(List<PolylineLatLng> bookingPolyline) {
        this.bookingPolyline = bookingPolyline;
    }

    public float getHireKm() {
        return hireKm;
    }

    public void setHireKm(float hireKm) {
        this.hireKm = hireKm;
    }

    public String getMeterAsHex() {
        return TextUtils.isEmpty(meterAsHex)?"":meterAsHex;
    }

    public void setMeterAsHex(String meterAsHex) {
        this.meterAsHex = meterAsHex;
    }

    public int getMeterTripID() {
        return meterTripID;
    }

    public void setMeterTripID(int meterTripID) {
        this.meterTripID = meterTripID;
    }

    public int getTariffID() {
        return tariffID;
    }

    public void setTariffID(int tariffID) {
        this.tariffID = tariffID;
    }

    public int getBasicFare() {
        return basicFare;
    }

    public void setBasicFare(int basicFare) {
        this.basicFare = basicFare;
    }

    public int getExtraFare() {
        return extraFare;
    }

    public void setExtraFare(int extraFare) {
        this.extraFare = extraFare;
    }

    public int getPassCode() {
        return passCode;
    }

    public void setPassCode(int passCode) {
        this.passCode = passCode;
    }

    public List<PolylineLatLng> getEnRoutePolyline() {
        return enRoutePolyline;
    }

    public void setEnRoutePolyline(List<PolylineLatLng> enRoutePolyline) {
        this.enRoutePolyline = enRoutePolyline;
    }

    public int getCancelRideCode() {
        return cancelRideCode;
    }

    public void setCancelRideCode(int cancelRideCode) {
        this.cancelRideCode = cancelRideCode;
    }

    public long getPassCodeConfirmAt() {
        return passCodeConfirmAt;
    }

    public void setPassCodeConfirmAt(long passCodeConfirmAt) {
        this.passCodeConfirmAt = passCodeConfirmAt;
    }

    public int getPassCodeRetryTime() {
        return passCodeRetryTime;
    }

    public void setPassCodeRetryTime(int passCodeRetryTime) {
        this.passCodeRetryTime = passCodeRetryTime;
    }

    public String getNoteToDriver() {
        return TextUtils.isEmpty(noteToDriver) ? "" : noteToDriver;
    }

    public void setNoteToDriver(String noteToDriver) {
        this.noteToDriver = noteToDriver;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        // Integer division drops the milliseconds: 1234567 becomes 1234000, so stored begin times
        // are whole seconds.
        this.beginTime = ((beginTime / 1000) * 1000);
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        // Same whole-second truncation as setBeginTime, so 9999 becomes 9000.
        this.endTime = ((endTime / 1000) * 1000);
    }

    public boolean isEasyRide() {
        return isEasyRide;
    }

    public void setEasyRide(boolean easyRide) {
        isEasyRide = easyRide;
    }

    public long getShiftId() {
        return shiftId;
    }

    public void setShiftId(long shiftId) {
        this.shiftId = shiftId;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public boolean isPassCodeFail() {
        return passCodeFail;
    }

    public void setPassCodeFail(boolean passCodeFail) {
        this.passCodeFail = passCodeFail;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public boolean getSyncState() {
        return syncState;
    }

    public void setSyncState(boolean syncState) {
        this.syncState = syncState;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public float getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(float driverRating) {
        this.driverRating = driverRating;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public boolean isNotConfirmPassCode() {
        return isNotConfirmPassCode;
    }

    public void setNotConfirmPassCode(boolean notConfirmPassCode) {
        isNotConfirmPassCode = notConfirmPassCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Two bookings are equal when their orderID values match, whatever their other fields;
        // bookings whose orderID was never set both hold 0 and so match.
        if(obj instanceof Booking){
            Booking booking = (Booking) obj;
            return booking.orderID == orderID;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns orderID so that equal bookings hash alike, which keeps HashSet and HashMap
        // lookups consistent with equals.
        return orderID;
    }

    /**
     * Compares begin times at whole-second precision, so 5000 ms and 5999 ms both become 5 seconds
     * and match; a null argument yields false.
     */
    public boolean equalsByBeginTime(Booking booking) {
        if(booking == null)
            return false;

        long beginTimeInBooking = TimeUnit.MILLISECONDS.toSeconds(booking.getBeginTime());
        long myBeginTime = TimeUnit.MILLISECONDS.toSeconds(beginTime);
        return myBeginTime == beginTimeInBooking;
    }

    @Override
    public String toString() {
        // Builds one comma-separated line of 21 values in a fixed order: shift, driver, car,
        // order, drop-off and pickup coordinates, fares, hire distance, times, meter and pass-code
        // data, and data state. Null strings print as null, while getMeterAsHex prints an empty
        // string instead.
        return String.format(Locale.getDefault(),"%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                getShiftId(), getDriverNo(), getCarNo(), getOrderID(), getDropOffLat(), getDropOffLng(),
                getPickupLat(), getPickupLng(), getFare(), getExtraFare(), getHireKm(), getCreatedAt(),
                getEndTime(), getMeterTripID(), getTariffID(), getBasicFare(), getMeterAsHex(), isPassCodeFail(),
                getPassCodeConfirmAt(), getPassCodeRetryTime(), getDataState());
    }

    public boolean isBingoBooking() {
        // Also true for a booking whose type was never set, since 0 is both the int default and
        // Bingo.
        return bookingType == BookingType.Bingo;
    }

    public boolean isNormalBooking() {
        return bookingType == BookingType.Normal;
    }

    /**
     * @return estimate time rounded half-up to a whole number
     */
    public int getEstimateTime() {
        // Returned as 0 if parsing fails.
        int minute = 0;
        // Locale.US fixes the decimal point and grouping comma, so the text this format produces
        // parses back with the same format on any device locale.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        // With HALF_UP and no fraction digits, 2.5 formats as "3" and 2.4 as "2".
        format.setRoundingMode(RoundingMode.HALF_UP);
        try {
            // Formats to rounded text and then parses it back to a number, so 12.5 becomes "13"
            // and then 13.
            minute = format.parse(format.format(estimateTime)).intValue();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return minute;
    }

    /**
     * @return pickup distance rounded half-up to one decimal place
     */
    public float getPickupDistance() {
        // Returned as 0 if parsing fails.
        float kilometer = 0;
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        // One fraction digit rounded half up: 3.46 formats as "3.5" and parses back to 3.5f, and
        // 2.0 stays 2.0f.
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(1);
        format.setRoundingMode(RoundingMode.HALF_UP);
        try {
            kilometer = format.parse(format.format(pickupDistance)).floatValue();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return kilometer;
    }

    public String getPickUpTime() {
        // Zero or negative means no pickup time, so the method returns an empty string instead of
        // formatting the epoch origin.
        if (pickUpAt <= 0)
            return "";

        // Reads the device default zone on every call, so the text follows zone changes. A fresh
        // SimpleDateFormat per call avoids sharing a formatter that is not thread-safe. "hh:mm aa"
        // gives a zero-padded 12-hour time with an AM/PM marker in the default locale.
        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(pickUpAt));
    }

    public String getPickUpDate() {
        if (pickUpAt <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        // "dd MMM, yyyy" gives a two-digit day, a short month name in the default locale and a
        // four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(pickUpAt));
    }

    public String getDropOffTime() {
        // Applies getPickUpTime's empty-string rule and pattern to dropOffAt.
        if (dropOffAt <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(dropOffAt));
    }

    public String getDropOffDate() {
        // Applies getPickUpDate's empty-string rule and pattern to dropOffAt.
        if (dropOffAt <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(dropOffAt));
    }

    public String getCreatedTime() {
        // Same rules for createdAt, which is read from created_at.
        if (createdAt <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(createdAt));
    }

    public String getCreatedDate() {
        if (createdAt <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(createdAt));
    }

    public String getPickUpTimeByBeginTime() {
        // Formats beginTime instead of pickUpAt, with the same non-positive check and the same
        // 12-hour pattern.
        if (beginTime <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(beginTime));
    }

    public String getPickUpDateByBeginTime() {
        // Date form of beginTime, with an empty string for non-positive values.
        if (beginTime <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(beginTime));
    }

    public String getDropOffTimeByEndTime() {
        // Formats endTime with the same rules; the seconds its setter truncated never appear in
        // this minute-level pattern.
        if (endTime <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(endTime));
    }

    public String getDropOffDateByEndTime() {
        // Date form of endTime, with an empty string for non-positive values.
        if (endTime <= 0)
            return "";

        String timeZoneId = TimeZone.getDefault().getID();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(new Date(endTime));
    }
}
