/*
 * Hosts the Google map inside a MapViewWrapper created in onCreateView, and moves markers to new
 * location fixes through that wrapper. animateMarker needs the view to exist first. For a fix with
 * a bearing, it spins the marker about its centre over MARKER_ANIMATE_DURATION ms on a Handler
 * loop, then hands the move to the wrapper on the main thread after an Rx delay of the same
 * length. A fix without a bearing is handed to the wrapper at once, with no rotation.
 */
package com.veldazo.driver.uis.BaseDriverViews.SyncedMapFragment;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SyncedMapFragment extends SupportMapFragment {

    private static final String TAG = SyncedMapFragment.class.getSimpleName();
    private MapViewWrapper mWrapper;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The wrapper becomes the fragment's root view, with the map's own view as its child.
        // animateMarker throws until this has run, because every move goes through mWrapper.
        mWrapper = new MapViewWrapper(getActivity());
        mWrapper.addView(super.onCreateView(inflater, container, savedInstanceState));

        return mWrapper;
    }

    /**
     * Animate a marker to a new location
     */
    public void animateMarker(
            final Marker marker, final Location finalLocation, final LatLngInterpolator latLngInterpolator, final long duration) {
        if (mWrapper == null) {
            throw new IllegalStateException("MapFragment view not yet created.");
        }
        // A null marker or fix is ignored silently rather than reported.
        if (marker == null || finalLocation == null) {
            return;
        }

        if (finalLocation.hasBearing()) {
            // Centring the anchor makes the rotation pivot about the middle of the icon.
            marker.setAnchor(0.5f, 0.5f);
            rotateMarker(marker, finalLocation.getBearing());
            // Rotation and the delay start together, and the delay equals the rotation length, so
            // the marker turns first and moves after.
            animateMarkerWithDelay(marker, finalLocation, latLngInterpolator, duration);
        } else {
            LatLng finalPosition = new LatLng(finalLocation.getLatitude(), finalLocation.getLongitude());
            mWrapper.animateMarkerToGB(marker, finalPosition, latLngInterpolator, duration);
        }
    }

    private void animateMarkerWithDelay(
            final Marker marker, final Location finalLocation,
            final LatLngInterpolator latLngInterpolator, final long duration) {

        // The delay fires on a background scheduler, so observeOn brings onNext back to the main
        // thread, where marker and map calls are made.
        Observable.just(0)
            .delay(Constants.MARKER_ANIMATE_DURATION, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BriefObserver<Integer>() {
                @Override
                public void onNext(Integer tick) {
                    LatLng finalPosition = new LatLng(finalLocation.getLatitude(), finalLocation.getLongitude());
                    mWrapper.animateMarkerToGB(marker, finalPosition, latLngInterpolator, duration);
                }
            });
    }

    private synchronized void rotateMarker(final Marker marker, final float toRotation) {

        // new Handler() binds to the calling thread's Looper, so every frame of the rotation runs
        // on the thread that called animateMarker, and that thread needs a Looper.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is the elapsed fraction of MARKER_ANIMATE_DURATION, since LinearInterpolator
                // returns its input unchanged.
                float t = interpolator.getInterpolation((float) elapsed / Constants.MARKER_ANIMATE_DURATION);
                // Blends start and target angles: turning from 0 to 90 degrees, at half the
                // duration t is 0.5 and rot is 45.
                float rot = t * toRotation + (1 - t) * startRotation;
                marker.setRotation(-rot > 180 ? rot / 2 : rot);

                // Re-posts itself about every 16 ms until the elapsed time reaches the duration.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
