package com.veldazo.driver.models.entities;

import android.text.TextUtils;

public class Meter {

    private String linkId;
    private String functionCode;
    private int tripID;
    private long startTime;
    private long endTime;
    private float hiredKm;
    private int tariffID;
    private int fare;
    private int extFare;
    private int basicFare;
    private int subsequentFare;
    private String checkSum;
    private String meterAsHex;

    public int getTripID() {
        return tripID;
    }

    /**
     * The parts are joined as x, y, z, the reverse of the argument order. For example z="34",
     * y="12", x="00" gives "001234", which is 1234. A null or non-digit part makes parseInt throw
     * NumberFormatException here, because this setter does not catch it.
     */
    public void setTripID(String z, String y, String x) {
        tripID = Integer.parseInt(String.format("%s%s%s", x, y, z));
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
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

    public float getHiredKm() {
        return hiredKm;
    }

    public void setHiredKm(float hiredKm) {
        this.hiredKm = hiredKm;
    }

    public int getTariffID() {
        return tariffID;
    }

    public void setTariffID(int tariffID) {
        this.tariffID = tariffID;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public String getMeterAsHex() {
        return meterAsHex;
    }

    public void setMeterAsHex(String meterAsHex) {
        this.meterAsHex = meterAsHex;
    }

    public int getFare() {
        return fare;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public int getExtFare() {
        return extFare;
    }

    public void setExtFare(int extFare) {
        this.extFare = extFare;
    }

    public int getBasicFare() {
        return basicFare;

    }

    public void setBasicFare(int basicFare) {
        this.basicFare = basicFare;
    }

    public int getSubsequentFare() {
        return subsequentFare;
    }

    public void setSubsequentFare(int subsequentFare) {
        this.subsequentFare = subsequentFare;
    }

    @Override
    public String toString() {
        return String.format("\n%s\nStart Time: %s\nEnd Time: %s\nHired: %skm\nFare: %s\nExtFare: %s\nTariffID: %s\nBasicFare: %s\nSubsequentFare: %s\n", functionCode, startTime, endTime, hiredKm, fare, extFare, tariffID, basicFare, subsequentFare);
    }

    private int getHours(String hex) {
        int temp = -1;
        if (!TextUtils.isEmpty(hex)) {
            try {
                temp = Integer.valueOf(hex);
                // The input is parsed as decimal. Values below 80 are shifted by -28 and the rest
                // by -80, so "45" gives 17 and "83" gives 3. Empty or unparseable input returns
                // -1.
                temp = temp < 80 ? temp - 40 + 12 : temp - 80; //40 -> 49 mean 12pm -> 9pm, 80 -> 89 mean 0am -> 9am
            } catch (Exception e) {
            }
        }
        return temp;
    }

    /**
     * This throws on non-numeric input and does not fall back to 0 the way the multi-part setters
     * do.
     */
    public void setTariffID(String tariffID) {
        this.tariffID = Integer.parseInt(tariffID);
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setHiredKm(String x, String y, String z) {
        if (TextUtils.isEmpty(x) || TextUtils.isEmpty(y) || TextUtils.isEmpty(z)) {
            hiredKm = 0;
        } else {
            try {
                // 100_0.0f is 1000.0f. For example z="01", y="23", x="45" gives "012345", which is
                // 12.345 km. Any empty part resets the value to 0, while a parse failure leaves
                // the previous value in place.
                hiredKm = Float.parseFloat(String.format("%s%s%s", z, y, x)) / 100_0.0f;
            } catch (Exception e) {
            }
        }
    }

    public void setFare(String w, String x, String y, String z) {
        if (TextUtils.isEmpty(w) || TextUtils.isEmpty(x) || TextUtils.isEmpty(y) || TextUtils.isEmpty(z)) {
            fare = 0;
        } else {
            try {
                // The parts are joined as z, y, x, w. For example "00", "01", "50", "00" gives
                // 15000. Empty parts give 0, and a parse failure keeps the old fare.
                fare = Integer.parseInt(String.format("%s%s%s%s", z, y, x, w));
            } catch (Exception e) {
            }
        }
    }

    public void setExtFare(String w, String x, String y, String z) {
        if (TextUtils.isEmpty(w) || TextUtils.isEmpty(x) || TextUtils.isEmpty(y) || TextUtils.isEmpty(z)) {
            extFare = 0;
        } else {
            try {
                extFare = Integer.parseInt(String.format("%s%s%s%s", z, y, x, w));
            } catch (Exception e) {
            }
        }
    }

    public void setBasicFare(String x, String y, String z) {
        if (TextUtils.isEmpty(x) || TextUtils.isEmpty(y) || TextUtils.isEmpty(z)) {
            basicFare = 0;
        } else {
            try {
                // Integer division truncates, so "012500" gives 12500 / 1000 = 12 and any
                // remainder is lost.
                basicFare = Integer.parseInt(String.format("%s%s%s", z, y, x)) / 1000;
            } catch (Exception e) {
            }
        }
    }

    public void setSubsequentFare(String y, String z) {
        if (TextUtils.isEmpty(z) || TextUtils.isEmpty(y)) {
            subsequentFare = 0;
        } else {
            try {
                // The parts are joined as z, then y, then divided by 1000 with truncation. For
                // example "0035", "00" gives 3500 / 1000 = 3.
                subsequentFare = Integer.parseInt(String.format("%s%s", z, y)) / 1000;
            } catch (Exception e) {
            }
        }
    }

    public @interface LinkCode {
        String CODE = "aa";
    }

    public @interface MeterFunctionCode {
        String ENGAGE = "01";
        String VACANT = "00";
        String STOP_1 = "04";
        String STOP_2 = "02";
    }

    public @interface CommandFunctionCode {
        String ENGAGE = "";
        String VACANT = "";
        String STOP = "";
        String ENDING = "";
    }

    private @interface TariffID {
        String tariff_one = "01";
        String tariff_two = "02";
        String tariff_three = "03";
        String tariff_four = "04";
    }

}
