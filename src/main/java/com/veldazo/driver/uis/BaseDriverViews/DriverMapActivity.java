/*
 * Owns a Google map hosted in a SyncedMapFragment and the markers drawn on it: the driver's car
 * marker, pickup and drop-off markers, rider markers and the route polyline. initialiseMap must
 * run first. Once the map is delivered, onMapsReadyCallback stores it, and the map methods return
 * early or do nothing while it is still null. Location fixes flow through onLocationChanged, which
 * creates the car marker on first use and animates it afterwards. Several methods collect marker
 * positions and pass them to moveAllMarkerToOneMap, which fits the camera to their bounds once the
 * map has loaded.
 */
package com.veldazo.driver.uis.BaseDriverViews;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.IdRes;

import com.veldazo.driver.R;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.models.entities.Rider;
import com.veldazo.driver.models.google.PolylineLatLng;
import com.veldazo.driver.uis.BaseDriverViews.SyncedMapFragment.LatLngInterpolator;
import com.veldazo.driver.uis.BaseDriverViews.SyncedMapFragment.SyncedMapFragment;
import com.veldazo.driver.uis.Home.HomeFragment.MapInfoWindowAdapter.BookingInfoWindowAdapter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class DriverMapActivity extends DriverFireBaseActivity
        implements GoogleMap.OnInfoWindowClickListener {

    /**
     * Looked up by id in initialiseMap; it is also used to forward low-memory calls and to animate
     * the car marker.
     */
    private SyncedMapFragment mMapFragment;
    /**
     * All three are null until first placed and are reset to null by clearMapsAndMarkMyLocation; a
     * null myLocation is what makes onLocationChanged create a new car marker and move the camera.
     */
    private Marker myLocation, pickUpMarker, dropOffMarker;
    private GoogleMap googleMap;
    /**
     * Route lines now on the map; clearPolyLines creates the list, so it is null before the first
     * markPolyline.
     */
    private List<Polyline> polyLines;
    private ArrayList<LatLng> latLngsOfPolyline;
    /**
     * Replaced with a fresh list on every addMarkRiderAndMoveAllMarkerIntoOneMap call, even when
     * no riders are given.
     */
    private List<Marker> riderMarkers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapFragment != null) {
            // Forwarded to the fragment that hosts the map; skipped if initialiseMap never set it.
            mMapFragment.onLowMemory();
        }
    }

    //region Map Default Method
    protected void initialiseMap(@IdRes int map_fragment_id) {
        try {
            // A missing fragment, or one of another type, throws here; the catch only prints the
            // trace, so mMapFragment and googleMap stay unset and the map methods do nothing.
            mMapFragment = ((SyncedMapFragment) getSupportFragmentManager()
                    .findFragmentById(map_fragment_id));
            mMapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    onMapsReadyCallback(googleMap);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //called once the map is ready
    final void onMapsReadyCallback(GoogleMap googleMap) {
        // Stored before the null check, so a null map leaves googleMap null.
        this.googleMap = googleMap;
        if (googleMap != null) {
            // Subclass setup runs before the click listener and UI settings below are applied.
            onMapsReady();
            this.googleMap.setOnInfoWindowClickListener(this);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.googleMap.getUiSettings().setZoomControlsEnabled(false);
            // If a car marker already exists, its position is fed back through onLocationChanged
            // with a forced camera move.
            if (myLocation != null) {
                LatLng latLng = myLocation.getPosition();
                Location newLoc = new Location("service Provider");
                newLoc.setLatitude(latLng.latitude);
                newLoc.setLongitude(latLng.longitude);
                DriverMapActivity.this.onLocationChanged(newLoc, true);
            }
        }
    }

    public void onMapZoomIn(){
        if(googleMap != null){
            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    public void onMapZoomOut(){
        if(googleMap != null){
            googleMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    //when location changed
    protected void onLocationChanged(Location location, boolean shouldMoveCamera) {
        // Fixes that arrive before both the map and its fragment exist are dropped, not queued.
        if (location == null || googleMap == null || mMapFragment == null) {
            return;
        }
        // The subclass is told about every accepted fix before any marker work, even when the
        // camera does not move.
        onLocationChange(location);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The camera jumps to the fix at Constants.MAP_ZOOM_LEVEL on the first fix, when there is
        // no marker yet, or when the caller forces it; later fixes only move the marker.
        if (myLocation == null || shouldMoveCamera) {
            //place camera to new point
            googleMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(latLng, Constants.MAP_ZOOM_LEVEL));
        }
        if (myLocation != null) {
            // The existing marker glides from its current spot to the new fix over 2000 ms using
            // linear interpolation.
            mMapFragment.animateMarker(myLocation, location, new LatLngInterpolator.Linear(), 2000L);
        } else {
            //create new MarkerOption
            MarkerOptions marker = new MarkerOptions()
                    .position(latLng)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_bluebird_car));
            myLocation = googleMap.addMarker(marker);
            // The fix's bearing is applied only when the marker is first created here.
            myLocation.setRotation(location.getBearing());
        }
    }

    protected void clearMapsAndMarkMyLocation(Location location){
        if(googleMap !=null){
            // clear() removes every marker and line, so all references are nulled to stop them
            // pointing at removed objects; the car marker is then redrawn and the camera centred
            // on the given location.
            googleMap.clear();
            myLocation = null;
            pickUpMarker = null;
            dropOffMarker = null;
            polyLines = null;
            riderMarkers = null;
            latLngsOfPolyline = null;
            onLocationChanged(location,true);
        }
    }

    /**
     * Does nothing if pickUp is null or the map is not ready; the stored marker is what
     * moveAllMarkerOfBookingToOneMaps later reads.
     */
    protected void markPickUpLocation(LatLng pickUp) {
        if (pickUp != null && googleMap != null) {
            MarkerOptions marker = new MarkerOptions()
                    .position(pickUp)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pickup_marker));
            pickUpMarker = googleMap.addMarker(marker);
        }
    }

    protected void markDropOffLocation(LatLng dropOff) {
        if (dropOff != null && googleMap != null) {
            MarkerOptions marker = new MarkerOptions()
                    .position(dropOff)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_drop_off_marker));
            dropOffMarker = googleMap.addMarker(marker);
        }
    }

    /**
     * Frames only the car, pickup and drop-off markers that are currently set; for example car
     * plus pickup with no drop-off gives two points.
     */
    protected void moveAllMarkerOfBookingToOneMaps() {
        if (googleMap == null) {
            return;
        }
        List<LatLng> markers = new ArrayList<>();
        if (myLocation != null) {
            markers.add(myLocation.getPosition());
        }
        if (pickUpMarker != null) {
            markers.add(pickUpMarker.getPosition());
        }
        if ( dropOffMarker != null) {
            markers.add( dropOffMarker.getPosition());
        }
        moveAllMarkerToOneMap(markers);
    }

    //mark polyLine into map
    protected void markPolyline(List<PolylineLatLng> polylineLatLngs) {
        if (googleMap == null || polylineLatLngs == null || polylineLatLngs.size() <= 0) {
            return;
        }
        // Must run first: it removes the old route and recreates latLngsOfPolyline and polyLines.
        // Either may be null after clearMapsAndMarkMyLocation, and add() would then fail.
        clearPolyLines();
        // Points are converted in input order, which sets the order in which the route is drawn.
        for (PolylineLatLng polylineLatLng : polylineLatLngs) {
            latLngsOfPolyline.add(new LatLng(polylineLatLng.getLat(), polylineLatLng.getLng()));
        }
        PolylineOptions polyLineOptions = new PolylineOptions();
        polyLineOptions.addAll(latLngsOfPolyline);
        polyLineOptions.width(13.0F);
        polyLineOptions.color(getResources().getColor(R.color.colorPrimary));
        Polyline polyline = googleMap.addPolyline(polyLineOptions);
        polyLines.add(polyline);
    }

    private void clearPolyLines() {
        // A new point list on every call, so points from the previous route never carry over.
        latLngsOfPolyline = new ArrayList<>();
        // Existing lines are removed from the map and the list emptied; a null or empty list is
        // simply replaced by a new one.
        if (polyLines != null && polyLines.size() > 0) {
            for (Polyline polyline : polyLines) {
                polyline.remove();
            }
            polyLines.clear();
        } else {
            polyLines = new ArrayList<>();
        }
    }

    //add mark rider on maps
    protected void addMarkRiderAndMoveAllMarkerIntoOneMap(List<Rider> riders) {
        // Old rider markers are removed first, so each call shows only the riders passed in; with
        // null or empty riders, or no map, no rider markers remain.
        if (riderMarkers != null && riderMarkers.size() > 0) {
            for (Marker riderMarker : riderMarkers) {
                riderMarker.remove();
            }
        }
        riderMarkers = new ArrayList<>();
        if (riders == null || riders.size() <= 0 || googleMap == null) {
            return;
        }
        // The adapter is set on the whole map, so it serves the info window of every marker, not
        // only rider markers.
        googleMap.setInfoWindowAdapter(new BookingInfoWindowAdapter(this, null));
        for (Rider rider : riders) {
            LatLng latLng = new LatLng(rider.getLatitude(), rider.getLongitude());
            MarkerOptions marker = new MarkerOptions()
                    .position(latLng)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pickup_marker));
            Marker riderMarker = googleMap.addMarker(marker);
            // The map shows one info window at a time, so only the last rider's window stays open.
            riderMarker.showInfoWindow();
            riderMarkers.add(riderMarker);
        }
        // The camera bounds cover the car marker plus every rider marker.
        List<LatLng> markerPositions = new ArrayList<>();
        if (myLocation != null) {
            markerPositions.add(myLocation.getPosition());
        }
        for (Marker riderMarker : riderMarkers) {
            markerPositions.add(riderMarker.getPosition());
        }
        moveAllMarkerToOneMap(markerPositions);
    }

    // move all rider marker into one screen
    private void moveAllMarkerToOneMap(final List<LatLng> positions) {
        if (googleMap == null || positions == null || positions.size() <= 0) {
            return;
        }
        // The camera fit waits for the map to load, and the map keeps only one load callback, so a
        // later call replaces a pending one.
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                final CameraUpdate cameraUpdate = createCamera(positions);
                if (cameraUpdate != null) {
                    googleMap.animateCamera(cameraUpdate);
                }
            }
        });
    }

    //create camera from list marker
    private CameraUpdate createCamera(List<LatLng> latLngs) {
        CameraUpdate cameraUpdate = null;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (latLngs != null && latLngs.size() > 0) {
            for (LatLng latLng : latLngs) {
                // Null positions are skipped; for example car (1,1) and pickup (2,3) give bounds
                // with southwest (1,1) and northeast (2,3).
                if (latLng != null) {
                    builder.include(latLng);
                }
            }
            cameraUpdate = createCameraFromBuilder(builder);
        }
        return cameraUpdate;
    }

    //create camera with builder
    private CameraUpdate createCameraFromBuilder(LatLngBounds.Builder builder) {
        final LatLngBounds latLngBounds = builder.build();
        float[] distance = new float[1];
        Location.distanceBetween(latLngBounds.northeast.latitude,
                latLngBounds.northeast.longitude,
                latLngBounds.southwest.latitude,
                latLngBounds.southwest.longitude,
                distance);
        int padding = getResources().getDimensionPixelSize(R.dimen.google_map_markers_padding);
        // The padding, read from a dimension resource, keeps the markers away from the screen
        // edges.
        return CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);
    }

    //endregion

    //region Override from Parent maps

    public abstract void onLocationChange(Location location);

    /**
     * Subclass hook for map setup; googleMap is already non-null when it runs.
     */
    protected abstract void onMapsReady();

    //endregion

}
