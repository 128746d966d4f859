// Stand-in for Google Play services' Marker: keeps its position, rotation and whether its info
// window is shown, while it is on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mapMarkers;
    private LatLng position;
    private float rotation;
    private boolean infoWindowShown;

    /**
     * mapMarkers is the owning map's marker list, which remove() takes this marker out of.
     */
    public Marker(List<Marker> mapMarkers, LatLng position) {
        this.mapMarkers = mapMarkers;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Nothing is drawn, so the anchor is not kept.
     */
    public void setAnchor(float anchorU, float anchorV) {
    }

    /**
     * A map shows one info window at a time, so showing this one hides any other.
     */
    public void showInfoWindow() {
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        mapMarkers.remove(this);
        infoWindowShown = false;
    }
}
