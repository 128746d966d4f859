package com.veldazo.driver.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * The type Application utils.
 */
public class ApplicationUtils {

    /**
     * Gets the version name from the manifest, e.g. "2.3.1", or an empty string when the package
     * cannot be read.
     *
     * @param context the context
     * @return the app version name
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Normalises a typed driver number: surrounding spaces go and letters become upper case, so
     * " d1234 " is sent as "D1234".
     *
     * @param driverNo the driver number as typed
     * @return the corrected driver number
     */
    public static String correctDriverNo(String driverNo) {
        return driverNo.trim().toUpperCase(Locale.US);
    }
}
