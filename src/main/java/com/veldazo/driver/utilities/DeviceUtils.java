package com.veldazo.driver.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;
import java.util.UUID;

/**
 * The type Device utils.
 */
public class DeviceUtils {

    /**
     * Gets the ICCID of the SIM (TelephonyUtils), or an empty string when the SIM reports none.
     *
     * @param context the context
     * @return the sim serial number
     */
    public static String getSimSerialNumber(Context context) {
        String serial = TelephonyUtils.getSimSerialNumber();
        return serial != null ? serial : "";
    }

    /**
     * Gets an id for this phone and SIM, made from the device id and the ICCID, so it stays the
     * same until the SIM is changed.
     *
     * @param context the context
     * @return the device uuid
     */
    public static String getDeviceUUID(Context context) {
        TelephonyManager telephonyManager = telephonyManager(context);
        String source = telephonyManager.getDeviceId() + ":" + telephonyManager.getSimSerialNumber();
        return UUID.nameUUIDFromBytes(source.getBytes()).toString();
    }

    /**
     * Gets the maker and model, e.g. "samsung SM-J700F".
     *
     * @return the device name
     */
    public static String getDeviceName() {
        if (Build.MODEL.toLowerCase(Locale.US).startsWith(Build.MANUFACTURER.toLowerCase(Locale.US))) {
            return Build.MODEL;
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Whether there is a connected network.
     *
     * @param context the context
     * @return true when online
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Places a call to the number; LaunchActivity asks for the CALL_PHONE permission that it needs.
     *
     * @param context     the context
     * @param phoneNumber the phone number
     */
    public static void callPhoneNumber(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Converts density-independent pixels to screen pixels.
     *
     * @param dp the size in dp
     * @return the size in pixels
     */
    public static int convertDpToPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Shows the soft keyboard for the focused field.
     *
     * @param context the context
     */
    public static void showKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Hides the soft keyboard from the window of the activity behind the context, however it was
     * shown. A context without an activity hides nothing.
     *
     * @param context the context
     */
    public static void hideKeyboard(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Writes a number as two decimal digits, the way the meter reads its date and time fields:
     * 3 gives "03" and 24 gives "24".
     *
     * @param value a number from 0 to 99
     * @return the two-digit text
     */
    public static String correctHexData(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Appends the meter checksum to a hex command: the low byte of the sum of its bytes, as two
     * upper-case hex digits. "AA01" gives "AA01AB".
     *
     * @param hexCommand the command as hex digits, two per byte
     * @return the command followed by its checksum
     */
    public static String calculateCheckSumFromString(String hexCommand) {
        int sum = 0;
        for (int i = 0; i + 1 < hexCommand.length(); i += 2) {
            sum += Integer.parseInt(hexCommand.substring(i, i + 2), 16);
        }
        return hexCommand + String.format("%02X", sum & 0xff);
    }

    private static TelephonyManager telephonyManager(Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
