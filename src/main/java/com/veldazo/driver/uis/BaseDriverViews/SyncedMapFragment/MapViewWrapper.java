package com.veldazo.driver.uis.BaseDriverViews.SyncedMapFragment;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Frame around the map view that runs marker moves on the main thread's frame clock.
 */
public class MapViewWrapper extends FrameLayout {

    public MapViewWrapper(Context context) {
        super(context);
    }

    /**
     * Moves the marker from where it is to finalPosition over duration ms, one step about every
     * 16 ms, eased in and out.
     */
    public void animateMarkerToGB(final Marker marker, final LatLng finalPosition,
                                  final LatLngInterpolator latLngInterpolator, final long duration) {
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (float) (SystemClock.uptimeMillis() - start) / duration);
                float v = interpolator.getInterpolation(t);
                marker.setPosition(latLngInterpolator.interpolate(v, startPosition, finalPosition));
                if (t < 1f) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
