/*
 * Holds one meter reading whose numeric parts arrive as separate digit strings. The String
 * overloads of the setters join those parts from most to least significant and parse the result
 * into an int or a float. Most of them set the field to 0 when any part is empty and keep the old
 * value when parsing fails. setTripID and setTariffID(String) are the exceptions: they let
 * NumberFormatException escape. The typed setters store their argument unchanged, and the nested
 * annotation types only group string constants.
 */
package com.veldazo.driver.models.entities;

import android.text.TextUtils;

public class Meter {

    private String linkId;
    private String functionCode;
    private int tripID;
    private long startTime;
    private long endTime;
    /**
     * Holds kilometres when set by setHiredKm(String...), which divides the joined digits by 1000.
     * The float setter stores its argument as it is.
     */
    private float hiredKm;
    private int tariffID;
    /**
     * fare and extFare keep the joined digits with no scaling, while basicFare and subsequentFare
     * are divided by 1000 when set from strings.
     */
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
     * The parts are joined high to low, the reverse of the argument order. For example
     * lowDigits="34", midDigits="12", highDigits="00" gives "001234", which is 1234. A null or
     * non-digit part makes parseInt throw NumberFormatException here, because this setter does not
     * catch it.
     */
    public void setTripID(String lowDigits, String midDigits, String highDigits) {
        tripID = Integer.parseInt(String.format("%s%s%s", highDigits, midDigits, lowDigits));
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
        // Leaves out linkId, tripID, checkSum and meterAsHex. hiredKm is printed as a float
        // directly before the km suffix, for example 12.345km.
        return String.format("\n%s\nStart Time: %s\nEnd Time: %s\nHired: %skm\nFare: %s\nExtFare: %s\nTariffID: %s\nBasicFare: %s\nSubsequentFare: %s\n", functionCode, startTime, endTime, hiredKm, fare, extFare, tariffID, basicFare, subsequentFare);
    }

    /**
     * Parses the argument with Integer.valueOf, so it is read as a decimal number, and then maps
     * it to an hour: 45 gives 45 - 40 + 12 = 17, and 83 gives 83 - 80 = 3. An empty, null or
     * non-numeric argument returns -1.
     */
    private int getHours(String hex) {
        int temp = -1;
        if (!TextUtils.isEmpty(hex)) {
            try {
                temp = Integer.valueOf(hex);
                temp = temp < 80 ? temp - 40 + 12 : temp - 80; //40 -> 49 mean 12pm -> 9pm, 80 -> 89 mean 0am -> 9am
            } catch (Exception e) {
            }
        }
        return temp;
    }

    public void setTariffID(String tariffID) {
        // Integer.parseInt accepts leading zeros, so a code such as "03" is stored as 3. A null or
        // non-numeric code throws NumberFormatException, which this setter does not catch.
        this.tariffID = Integer.parseInt(tariffID);
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setHiredKm(String lowDigits, String midDigits, String highDigits) {
        if (TextUtils.isEmpty(lowDigits) || TextUtils.isEmpty(midDigits) || TextUtils.isEmpty(highDigits)) {
            hiredKm = 0;
        } else {
            try {
                // For example highDigits="01", midDigits="23", lowDigits="45" gives "012345", which
                // is 12.345 km. Any empty part resets the value to 0, while a parse failure leaves
                // the previous value in place.
                hiredKm = Float.parseFloat(String.format("%s%s%s", highDigits, midDigits, lowDigits)) / 1000.0f;
            } catch (Exception e) {
            }
        }
    }

    public void setFare(String lowDigits, String lowMidDigits, String highMidDigits, String highDigits) {
        if (TextUtils.isEmpty(lowDigits) || TextUtils.isEmpty(lowMidDigits) || TextUtils.isEmpty(highMidDigits) || TextUtils.isEmpty(highDigits)) {
            fare = 0;
        } else {
            try {
                // The parts are joined high to low. For example "00", "01", "50", "00" from high
                // to low gives 15000. Empty parts give 0, and a parse failure keeps the old fare.
                fare = Integer.parseInt(String.format("%s%s%s%s", highDigits, highMidDigits, lowMidDigits, lowDigits));
            } catch (Exception e) {
            }
        }
    }

    public void setExtFare(String lowDigits, String lowMidDigits, String highMidDigits, String highDigits) {
        // Follows the same rule as setFare: any empty part gives 0, and a part that is not digits
        // leaves extFare unchanged.
        if (TextUtils.isEmpty(lowDigits) || TextUtils.isEmpty(lowMidDigits) || TextUtils.isEmpty(highMidDigits) || TextUtils.isEmpty(highDigits)) {
            extFare = 0;
        } else {
            try {
                // For example, high "00", highMid "00", lowMid "25" and low "00" join to
                // "00002500", which parses to 2500.
                extFare = Integer.parseInt(String.format("%s%s%s%s", highDigits, highMidDigits, lowMidDigits, lowDigits));
            } catch (Exception e) {
            }
        }
    }

    public void setBasicFare(String lowDigits, String midDigits, String highDigits) {
        if (TextUtils.isEmpty(lowDigits) || TextUtils.isEmpty(midDigits) || TextUtils.isEmpty(highDigits)) {
            basicFare = 0;
        } else {
            try {
                // The parts are joined high, mid, low and then divided by 1000 with truncation.
                // For example, "01", "50", "99" gives 15099 / 1000 = 15.
                basicFare = Integer.parseInt(String.format("%s%s%s", highDigits, midDigits, lowDigits)) / 1000;
            } catch (Exception e) {
            }
        }
    }

    public void setSubsequentFare(String lowDigits, String highDigits) {
        if (TextUtils.isEmpty(highDigits) || TextUtils.isEmpty(lowDigits)) {
            subsequentFare = 0;
        } else {
            try {
                // The parts are joined as highDigits, then lowDigits, then divided by 1000 with
                // truncation. For example "0035", "00" gives 3500 / 1000 = 3.
                subsequentFare = Integer.parseInt(String.format("%s%s", highDigits, lowDigits)) / 1000;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Annotation members with initializers are implicitly public static final, so these types
     * serve only as named constant groups, read as Meter.LinkCode.CODE and so on.
     */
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

    /**
     * Tariff codes are two-digit strings while tariffID is an int, so setTariffID(String) turns
     * "02" into 2.
     */
    private @interface TariffID {
        String tariff_one = "01";
        String tariff_two = "02";
        String tariff_three = "03";
        String tariff_four = "04";
    }

}
