/*
 * Keeps the latest list of nearby riders in memory and finds the rider shown by a map marker.
 */
package com.veldazo.driver.memories;

import com.veldazo.driver.models.entities.Rider;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public class RiderMemoryCache {

    private List<Rider> cacheRiders;

    public synchronized void clear() {
        this.cacheRiders = null;
    }

    public synchronized void saveCurrentRiders(List<Rider> riders) {

        // A null list is ignored, so clear() is the only way to drop the cached riders.
        if (riders == null) return;

        this.cacheRiders = riders;
    }

    /**
     * Matches on exact equality of latitude and longitude with the marker's position and returns
     * the first match. It returns null when nothing matches, when no list is cached, or when the
     * marker or its position is null.
     */
    public synchronized Rider getRiderByMarket(Marker marker) {

        if (this.cacheRiders == null || marker == null) return null;

        LatLng position = marker.getPosition();
        if (position == null) return null;

        Rider result = null;
        for (Rider rider : cacheRiders) {
            if (rider.getLatitude() == position.latitude && rider.getLongitude() == position.longitude) {
                result = rider;
                break;
            }
        }

        return result;
    }
}
