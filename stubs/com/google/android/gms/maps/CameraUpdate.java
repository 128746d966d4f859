// Stand-in for Google Play services' CameraUpdate: a camera move. The stand-in map lays its
// markers out without a camera, so a move holds nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
