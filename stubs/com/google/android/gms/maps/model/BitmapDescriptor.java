// Stand-in for Google Play services' BitmapDescriptor: the stand-in map draws no icons, so it
// holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
