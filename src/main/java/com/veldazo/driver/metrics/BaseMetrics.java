/*
 * Base for every metric object. The constructor fills a shared values map with app, device and
 * driver attributes, and subclass constructors then add their own entries. The map is later handed
 * to a Tracker. getTracker builds a new Google Analytics tracker on each call, so events sent from
 * subclasses go through that backend.
 */
package com.veldazo.driver.metrics;

import android.content.Context;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.metrics.analytics.Tracker;
import com.veldazo.driver.metrics.analytics.google.GoogleAnalyticsTracker;
import com.veldazo.driver.utilities.ApplicationUtils;
import com.veldazo.driver.utilities.DeviceUtils;
import com.veldazo.driver.utilities.TelephonyUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMetrics {

    private final static String METRIC_APP_VERSION         = "app_version";
    private final static String METRIC_APP_PLATFORM        = "app_platform";
    private final static String METRIC_SIM_SERIAL_NUMBER   = "sim_serial_number";
    private final static String METRIC_SIM_COUNTRY_CODE    = "sim_country_code";
    private final static String METRIC_DEVICE_UUID         = "device_uuid";
    private final static String METRIC_DEVICE_NAME         = "device_name";
    private final static String METRIC_DRIVER_ID           = "driver_id";

    /**
     * Keyed by the METRIC_ constants. Subclass constructors put extra keys here after this
     * constructor has run, so a subclass key equal to one of these names would overwrite it.
     */
    protected Map<String, String> values;

    public BaseMetrics() {
        values = new HashMap<>();
        Context context = DriverApplication.getInstance();
        // With no application context the map stays empty, and an event then carries only its
        // subclass-specific entries.
        if (context != null) {
            values.put(METRIC_APP_VERSION, ApplicationUtils.getAppVersionName(context));
            values.put(METRIC_APP_PLATFORM, "android");
            values.put(METRIC_SIM_SERIAL_NUMBER, DeviceUtils.getSimSerialNumber(context));
            values.put(METRIC_DEVICE_UUID, DeviceUtils.getDeviceUUID(context));
            values.put(METRIC_DEVICE_NAME, DeviceUtils.getDeviceName());
            values.put(METRIC_SIM_COUNTRY_CODE, TelephonyUtils.getSimCountryCode());
            UserMemoryCache driver = UserMemoryCache.getInstance();
            if (driver != null) {
                values.put(METRIC_DRIVER_ID, driver.getDriverId());
            }
        }
    }

    protected Tracker getTracker() {
        return new GoogleAnalyticsTracker();
    }

}
