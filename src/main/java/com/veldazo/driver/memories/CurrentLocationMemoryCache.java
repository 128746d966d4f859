/*
 * Keeps the last non-null device location in memory with the server-adjusted time it was saved,
 * and reports it as current only while it is fresh.
 */
package com.veldazo.driver.memories;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class CurrentLocationMemoryCache {

    private final String TAG = CurrentLocationMemoryCache.class.getSimpleName();

    private Location cacheLocation;
    private long latestSaveTime;

    /* Public method */

    public synchronized void clear() {
        // Only the location is cleared and the save time stays; the freshness check tests for a
        // null location first, so the old time is not used.
        cacheLocation = null;
    }

    public synchronized void saveCurrentLocation(Location location) {
        if (location != null) {
            this.cacheLocation = location;
            this.latestSaveTime = ServerTimeMemoryCache.getInstance().getServerTime();
        }
    }

    public synchronized Location getLatestLocation() {
        return cacheLocation;
    }

    public synchronized LatLng getLatestLatLng() {

        // Falls back to (0, 0) when nothing is cached, as the latitude and longitude getters do.
        return cacheLocation == null
                ? new LatLng(0, 0)
                : new LatLng(cacheLocation.getLatitude(), cacheLocation.getLongitude());
    }

    public synchronized long getLatestSaveTime() {
        return this.latestSaveTime;
    }

    public synchronized double getLatitude() {
        Location location = getLatestLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public synchronized double getLongitude() {
        Location location = getLatestLocation();
        return location == null ? 0 : location.getLongitude();
    }

    public synchronized boolean isCurrentLocationAvailable() {

        if (cacheLocation == null)
            return false;

        // a saved location counts as current for 7 seconds
        final long delta = 7 * 1000;
        long serverTime = ServerTimeMemoryCache.getInstance().getServerTime();
        // Example: a location saved at server time 100000 is still current at 107000 and stale at
        // 107001.
        return (serverTime - this.latestSaveTime <= delta);
    }

}
