// Stand-in for Google Play services' UiSettings: the stand-in map draws no controls, so the
// settings are not kept.
package com.google.android.gms.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
