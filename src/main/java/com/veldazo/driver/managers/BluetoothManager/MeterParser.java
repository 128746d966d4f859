/*
 * Turns a meter record, given as space-separated tokens, into a Meter entity. It handles two
 * layouts: the set-command record, which gives the start as day and time only, and the get-command
 * record, which gives full start and end timestamps. Both entry points split the string and return
 * null when it is empty or when the token count differs from its expected constant. They then read
 * fields at fixed token positions through the private helpers. These turn date tokens into
 * integers and then epoch milliseconds, and turn distance and money tokens into decimal strings.
 */
package com.veldazo.driver.managers.BluetoothManager;

import android.text.TextUtils;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Meter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

public class MeterParser {

    private static final String TAG = MeterParser.class.getSimpleName();

    private static final char HEX_SEPARATE = ' ';

    /**
     * Returns null on empty input or on a token count other than METER_SET_DATA_BYTE_LENGTH;
     * otherwise reads tokens 0 through 29 at fixed positions.
     */
    public static Meter convertFromSetCommand(String  hex) {
        Meter meter = null;
        if (TextUtils.isEmpty(hex)) {
            Logger.e(TAG, "convertFromSetCommand: hex is null");
        } else {
            String[] hexArrays = hex.split(String.valueOf(HEX_SEPARATE));
            if (hexArrays.length != Constants.METER_SET_DATA_BYTE_LENGTH) {
                Logger.e(TAG, "The hex input length is strange:" + hexArrays.length);
                return meter;
            }

            meter = new Meter();
            meter.setMeterAsHex(hex);

            meter.setLinkId(hexArrays[0]);
            meter.setFunctionCode(hexArrays[1]);

            // The start carries only minute, hour and day; its month and year are borrowed from
            // the end time below.
            int s_mins = tryToParseInt(hexArrays[2]);
            int s_hours = convertToHours(hexArrays[3]);
            int s_day = tryToParseInt(hexArrays[4]);
            int e_mins = tryToParseInt(hexArrays[5]);
            int e_hours = convertToHours(hexArrays[6]);
            int e_day = tryToParseInt(hexArrays[7]);
            int e_month = tryToParseInt(hexArrays[8]);
            int e_year = tryToParseInt(hexArrays[9]);
            int s_month = e_month;
            int s_year = e_year;
            // A start day later than the end day means the start fell in the previous month: start
            // day 31 with end day 1, end month 1 and end year 24 gives start month 12 and year 23,
            // and the start day stays 31.
            if (s_day > e_day) {
                if (e_month - 1 <= 0) {
                    s_month = 12;
                    s_year = s_year - 1;
                } else {
                    s_month = s_month - 1;
                }
            }

            // This layout has no seconds, so both timestamps fall on whole minutes.
            meter.setStartTime(convertToMillis(s_year, s_month, s_day, s_hours, s_mins, 0));
            meter.setEndTime(convertToMillis(e_year, e_month, e_day, e_hours, e_mins, 0));

            String one = hexToDecimal(hexArrays[10]);
            String two = hexToDecimal(hexArrays[11]);
            String three = hexToDecimal(hexArrays[12]);
            meter.setHiredKm(one, two, three);

            one = hexToDecimal(hexArrays[13]);
            two = hexToDecimal(hexArrays[14]);
            three = hexToDecimal(hexArrays[15]);
            String four = hexToDecimal(hexArrays[16]);
            meter.setFare(one, two, three, four);

            one = hexToDecimal(hexArrays[17]);
            two = hexToDecimal(hexArrays[18]);
            three = hexToDecimal(hexArrays[19]);
            // Only three tokens exist for the extra fare, so a fixed "00" fills the first of the
            // four parts setExtFare takes.
            meter.setExtFare("00", one, two, three);

            String tariffID = hexToDecimal(hexArrays[20]);
            meter.setTariffID(tariffID);

            one = hexToDecimal(hexArrays[21]);
            two = hexToDecimal(hexArrays[22]);
            three = hexToDecimal(hexArrays[23]);
            meter.setBasicFare(one, two, three);

            one = hexToDecimal(hexArrays[24]);
            two = hexToDecimal(hexArrays[25]);
            meter.setSubsequentFare(one, two);

            one = hexToDecimal(hexArrays[26]);
            two = hexToDecimal(hexArrays[27]);
            three = hexToDecimal(hexArrays[28]);
            meter.setTripID(one, two, three);

            String checkSum = hexToDecimal(hexArrays[29]);
            meter.setCheckSum(checkSum);
        }
        return meter;
    }

    /**
     * In the get-command layout each timestamp is stored as second, minute, hour, day, month and
     * year in ascending token order, at 12 to 17 for the start and 18 to 23 for the end; tokens
     * not read here are ignored.
     */
    public static Meter convertFromGetCommand(String hex) {
        Meter meter = null;

        if (TextUtils.isEmpty(hex)) {
            Logger.e(TAG, "convertFromSetCommand: hex is null");
        } else {
            String[] hexArrays = hex.split(String.valueOf(HEX_SEPARATE));
            if (hexArrays.length != Constants.METER_GET_DATA_BYTE_LENGTH) {
                Logger.e(TAG, "The hex input length is strange:" + hexArrays.length);
                return meter;
            }

            meter = new Meter();
            meter.setMeterAsHex(hex);

            int day = tryToParseInt(hexArrays[15]);
            int month = tryToParseInt(hexArrays[16]);
            int year = tryToParseInt(hexArrays[17]);
            int hours = convertToHours(hexArrays[14]);
            int mins = tryToParseInt(hexArrays[13]);
            int sec = tryToParseInt(hexArrays[12]);

            meter.setStartTime(convertToMillis(year, month, day, hours, mins, sec));

            day = tryToParseInt(hexArrays[21]);
            month = tryToParseInt(hexArrays[22]);
            year = tryToParseInt(hexArrays[23]);
            hours = convertToHours(hexArrays[20]);
            mins = tryToParseInt(hexArrays[19]);
            sec = tryToParseInt(hexArrays[18]);

            meter.setEndTime(convertToMillis(year, month, day, hours, mins, sec));


            String one = hexToDecimal(hexArrays[33]);
            String two = hexToDecimal(hexArrays[34]);
            String three = hexToDecimal(hexArrays[35]);
            meter.setHiredKm(one, two, three);

            one = hexToDecimal(hexArrays[40]);
            two = hexToDecimal(hexArrays[41]);
            three = hexToDecimal(hexArrays[42]);
            String four = hexToDecimal(hexArrays[43]);
            meter.setFare(one, two, three, four);

            // Unlike the set-command path, the checksum token is stored as read, without passing
            // through hexToDecimal.
            String checkSum = hexArrays[63];
            meter.setCheckSum(checkSum);
        }
        return meter;
    }

    /**
     * Decodes the hour by offset: values above 80 lose 80 (85 gives 5), and all others lose 40 and
     * gain 12 (45 gives 17). The token goes through tryToParseInt, so it is read as base-10
     * digits.
     */
    private static int convertToHours(String hex) {
        int number = tryToParseInt(hex);
        if (number > 80) {
            return number - 80;
        }

        return number - 40 + 12;
    }

    /**
     * Parses base 10 only. Any token that is not a plain decimal integer, such as "0A", has its
     * stack trace printed and yields 0, so a malformed date field becomes zero instead of failing
     * the record.
     */
    private static int tryToParseInt(String input) {
        try {
            return Integer.valueOf(input);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Reads the token as decimal when possible and pads it to two digits ("7" gives "07");
     * otherwise reads it as base 16 with no padding ("1A" gives "26", "0B" gives "11"). A token
     * valid in neither base throws NumberFormatException out of the parser.
     */
    private static String hexToDecimal(String input) {
        try {
            NumberFormat decimalFormat = new DecimalFormat("00");
            return decimalFormat.format(Integer.parseInt(input));
        } catch (Exception e) {
            // not a plain decimal value, read it as hexadecimal below
        }

        return String.valueOf(Integer.parseInt(input, 16));
    }

    /**
     * Builds epoch millis in the default time zone from a two-digit year and a 1-based month.
     * Every field down to the millisecond is set, so the current time left by getInstance does not
     * leak in. A lenient Calendar, the default, rolls out-of-range values such as hour 52 into
     * later days instead of throwing.
     */
    private static long convertToMillis(int year, int month, int day, int hours, int minutes, int seconds) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, (year + 2000));
        cal.set(Calendar.MONTH, month - 1);//month starts from 0-->need doing -1
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hours);
        cal.set(Calendar.MINUTE, minutes);
        cal.set(Calendar.SECOND, seconds);
        cal.set(Calendar.MILLISECOND, 0);
        long ts = cal.getTimeInMillis();
        ts = (ts / 1000) * 1000;
        return ts;
    }
}
