/*
 * Collects app-wide constants: timer lengths, location and sync intervals, signal labels,
 * notification actions and ids, fare limits, map zoom, driver and car status strings, and the text
 * codes, lengths and raw byte frames used for meter exchanges.
 */
package com.veldazo.driver.configs;

public class Constants {

    public static final int CONFIRM_CANCEL_RIDE_CODE_TIME = 10; // seconds

    /**
     * Evaluates to 5000, five seconds if read in milliseconds like LOCATION_REQUEST_INTERVAL
     * below.
     */
    public static final int LOCATION_INTERVAL_PERIOD = 5 * 1000;

    public static final int CONFIRM_PAYMENT_CODE_TIME = 3; // seconds

    public static final int BIDDING_BOOKING_COUNTDOWN = 10; //second

    public static final String STREET_RIDER = "Street Rider";


    public static final String GET_DATA_CODE_A1 = "a1";
    public static final String GET_DATA_CODE_A2 = "a2";
    public static final String GET_DATA_CODE_A3 = "a3";
    public static final String GET_DATA_CODE_B1 = "b1";
    public static final String GET_DATA_CODE_C1 = "c1";
    public static final String SET_DATA_CODE_AA = "aa";
    public static final String NO_SIGNAL = "No Signal";
    public static final String WEAK_SIGNAL = "Weak";
    public static final String NORMAL_SIGNAL = "Normal";
    public static final String AVERAGE_SIGNAL = "Average";
    public static final String STRONG_SIGNAL = "Strong";
    public static final int LOCATION_REQUEST_INTERVAL = 2000; //2 seconds
    public static final String ACTION_RIDER = "new_rider";
    public static final String ACTION_SHIFT_IN = "shift_in";
    public static final String ACTION_SHIFT_OUT = "shift_out";
    public static final String ACTION_SHIFT_STATS = "shift_stats";
    /**
     * Each notification action has its own id; under Android's NotificationManager, posting with
     * an id already in use replaces that notification.
     */
    public static final int NOTIFICATION_SHIFT_IN_ID = 1;
    public static final int NOTIFICATION_SHIFT_OUT_ID = 2;
    public static final int NOTIFICATION_SHIFT_STATS_ID = 3;
    public static final int POLYGON_OF_ARRIVAL = 1000;

    public static final int WAY_POINTS_WIDTH = 13;
    public static final int TOTAL_EARNING_RANK = 500000;
    /**
     * Seven nines, 9999999, which fits easily in an int.
     */
    public static final int MAXIMUM_FARE = 9999999;
    public static final int MAXIMUM_EXTRA_FARE = 100000;
    public static final int BIDDING_WAITING_TIME_1 = 15;
    public static final int BIDDING_WAITING_TIME_2 = 40;
    public static final int ESTIMATE_TIME_FOR_BIDDING = 3;
    // Constants for booking
    public static final int MAP_ZOOM_LEVEL = 16;
    /**
     * Equal to MAP_ZOOM_LEVEL, so the default zoom is also the highest allowed.
     */
    public static final int MAP_MAX_ZOOM_LEVEL = 16;
    public static final int PAYMENT_PASS_CODE_CONFIRM_TIME_OUT = 180;
    public static final int SHOULD_FOCUS_MY_LOCATION_TIME_INTERVAL = 20000;
    /**
     * DRIVER_VACANT has the same text as CAR_VACANT, "vacant".
     */
    public static final String DRIVER_VACANT = "vacant";
    public static final String DRIVER_BUSY = "busy";
    public static final String DRIVER_ENROUTE = "enroute";
    public static final String DRIVER_AWAY = "away";
    public static final long MARKER_ANIMATE_DURATION = 1000;
    public static final String SYNC_LOCATION_KEY = "sync-location-timer-key";
    public static final int SYNC_INSTANCE_LOCATION_INTERVAL = 10000; //10 seconds
    /**
     * 30 minutes × 60 seconds × 1000 ms gives 1800000.
     */
    public static final int SYNC_LOCATION_HISTORY_INTERVAL = 1800000; //30 minutes

    /**
     * Codes are lowercase hex bytes separated by spaces. Response codes end in "77 " with a
     * trailing space, so "aa 01 77 " is 9 characters. VACANT_RESPONSE_CODE begins with
     * ENGAGED_CODE's "aa 01", and ENGAGED_RESPONSE_CODE begins with STOP_CODE_2's "aa 02", so a
     * prefix test on these shorter codes also matches those responses.
     */
    public static final String VACANT_CODE = "aa 00";
    public static final String VACANT_RESPONSE_CODE = "aa 01 77 ";
    public static final String ENGAGED_CODE = "aa 01";
    public static final String ENGAGED_RESPONSE_CODE = "aa 02 77 ";

    public static final String FAIL_CODE = "ab";
    public static final String STOP_CODE_1 = "aa 04";
    public static final String STOP_CODE_2 = "aa 02";
    public static final String STOP_RESPONSE_CODE = "aa 04 77 ";
    public static final String HEART_BEAT_RESPONSE_CODE = "aa 05 77 ";
    public static final String SET_DATE_RESPONSE_CODE = "aa 0e 77 ";
    public static final int METER_GET_DATA_BYTE_LENGTH = 64;
    public static final int METER_CHECKSUM_LENGTH = 3;
    /**
     * Each byte takes three characters as text, two hex digits plus a space, so 64 bytes give 192
     * characters.
     */
    public static final int METER_GET_DATA_LENGTH = METER_GET_DATA_BYTE_LENGTH * 3;
    public static final int METER_AUTO_CONNECT_INTERVAL = 120000; // 2 minutes
    /**
     * Three times METER_AUTO_CONNECT_INTERVAL: 360000 is 3 × 120000.
     */
    public static final int METER_AUTO_CONNECT_MAXIMUM = 360000; // 6 minutes

    public static final String CAR_VACANT = "vacant";
    public static final String CAR_ENGAGED = "engaged";
    public static final int METER_SET_DATA_BYTE_LENGTH = 30;
    /**
     * 30 bytes × 3 characters gives 90, so the set response length below is 90 + 9 = 99.
     */
    public static final int METER_SET_DATA_LENGTH = METER_SET_DATA_BYTE_LENGTH * 3;
    public static final int METER_SET_RESPONSE_DATA_LENGTH = METER_SET_DATA_LENGTH + 9; // 9 is the length of a response prefix such as "aa 01 77 "

    /**
     * An annotation type that serves only to hold constant byte arrays. In each three-byte frame,
     * the last byte is the low byte of the first two summed: 0xaa + 0x01 = 0xab, and 0xaa + 0x0d =
     * 0xb7.
     */
    public @interface MeterCommand {
        byte[] vacant_command = new byte[]{(byte) 0xaa, (byte) 0x01, (byte) 0xab};
        byte[] hired_command = new byte[]{(byte) 0xaa, (byte) 0x02, (byte) 0xac};
        byte[] pause_command = new byte[]{(byte) 0xaa, (byte) 0x03, (byte) 0xad};
        byte[] stop_command = new byte[]{(byte) 0xaa, (byte) 0x04, (byte) 0xae};
        byte[] heart_beat_command = new byte[]{(byte) 0xaa, (byte) 0x05, (byte) 0xaf};
        byte[] resume_data_command = new byte[]{(byte) 0xaa, (byte) 0x05, (byte) 0xaf};
        byte[] request_data_command = new byte[]{(byte) 0xaa, (byte) 0x0d, (byte) 0xb7};
    }
}
