// Stand-in for Google Play services' Marker: keeps its position and rotation while it is on its
// map, which shows it and its info window.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private LatLng position;
    private float rotation;

    public Marker(GoogleMap map, LatLng position) {
        this.map = map;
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
     * Nothing is drawn at map coordinates, so the anchor is not kept.
     */
    public void setAnchor(float anchorU, float anchorV) {
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
