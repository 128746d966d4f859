/*
 * Contract for handing a fresh device location on to be reported.
 */
package com.veldazo.driver.services.location.instancelocation;

import android.location.Location;

public interface InstanceLocationManager {

    void synchronize(Location location);
}
