/*
 * Shows the driver's position, the trip's pickup and drop-off, rider pins, the driven track and a
 * suggested route on a Google Map, for subclasses to drive through protected methods. The map
 * arrives asynchronously after initialiseMapFragment, and onMapReady stores it and calls the
 * subclass's onMapsReady, so every drawing method does nothing while the map is null. Each marker
 * and polyline is held in a field so it can be replaced or removed one at a time. The camera is
 * framed around whatever markers currently exist, and the driver marker is animated between
 * location fixes rather than redrawn.
 */
package com.veldazo.driver.uis.BaseDriverViews;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import com.veldazo.driver.R;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Booking;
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

public abstract class DriverMapFragment extends DriverFireBaseFragment implements GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {

    /**
     * Child fragment that hosts the map; besides supplying it, it animates the driver marker and
     * receives low-memory callbacks.
     */
    private SyncedMapFragment mapFragment;
    protected abstract void onMapsReady();

    private Marker myLocation, pickUpMarker, dropOffMarker;
    private Polyline runningPolyline, suggestPolyine;

    /**
     * Points of the track driven so far; markRunningPolyline trims this list and
     * drawRunningPolyline draws it.
     */
    private List<LatLng> runningLatLngs;
    private GoogleMap  googleMap;

    private final int MAX_RUNNING_POLYLINE_POINT = 100;

    /**
     * Null until riders are first shown, and null again after either clear method.
     */
    private List<Marker> riderMarkers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runningLatLngs = new ArrayList<>();
    }

    @Override
    public void onPause() {
        // The driver marker is dropped on pause, so the next fix after resuming creates a new
        // marker and re-centres the camera.
        super.onPause();
        if (myLocation != null) {
            myLocation.remove();
            myLocation = null;
        }
    }

    /**
     * If the id finds no fragment, or one that is not a SyncedMapFragment, the exception is only
     * printed and onMapReady is never called.
     */
    protected void initialiseMapFragment(@IdRes int map_fragment_id) {
        try {
            FragmentManager fm = getChildFragmentManager();
            mapFragment = (SyncedMapFragment) fm.findFragmentById(map_fragment_id);
            mapFragment.getMapAsync(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            // The subclass hook runs before the listener and UI settings below are applied.
            onMapsReady();
            this.googleMap.setOnInfoWindowClickListener(this);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.googleMap.getUiSettings().setZoomControlsEnabled(false);
            // This cap also limits how far framing a single point zooms in, since its bounds have
            // no size.
            this.googleMap.setMaxZoomPreference(Constants.MAP_MAX_ZOOM_LEVEL);
            // Replays a driver marker left from earlier so the camera centres on it.
            if (myLocation != null) {
                LatLng latLng = myLocation.getPosition();
                Location newLoc = new Location("service Provider");
                newLoc.setLatitude(latLng.latitude);
                newLoc.setLongitude(latLng.longitude);
                onLocationChanged(newLoc, true);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapFragment != null) {
            // Passes the callback on to the hosted map fragment.
            mapFragment.onLowMemory();
        }
    }


    /**
     * Both zoom actions do nothing until the map is ready.
     */
    public void onMapZoomIn() {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    public void onMapZoomOut() {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    /**
     * Needs the map, the map fragment and a fix; without any of them the call does nothing.
     */
    protected void onLocationChanged(final Location location, boolean shouldMoveCamera) {
        if (location != null && googleMap != null && mapFragment != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The first fix always centres the camera, and later fixes centre it only when asked.
            if (myLocation == null || shouldMoveCamera) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_ZOOM_LEVEL));
            }
            if (myLocation != null) {
                // An existing marker glides linearly to the new fix over 2000 ms.
                mapFragment.animateMarker(myLocation, location, new LatLngInterpolator.Linear(), 2000);
            } else {
                MarkerOptions marker = new MarkerOptions().position(latLng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_bluebird_car));
                myLocation = googleMap.addMarker(marker);
                // Only a newly created marker takes the fix's bearing here.
                myLocation.setRotation(location.getBearing());
            }
        }
    }

    protected void clearMapsAndMarkMyLocation(Location location) {
        if (googleMap != null) {
            clearMyLocation();
            clearDropOff();
            clearPickUp();
            clearRunningPolyline();
            clearSuggestPolyline();
            // Clearing the map also takes away the rider markers, so their list only needs to be
            // dropped.
            googleMap.clear();
            // Restores the map's default info window.
            googleMap.setInfoWindowAdapter(null);
            riderMarkers = null;
            runningLatLngs = new ArrayList<>();
            // The driver marker was removed above, so this recreates it and always centres the
            // camera on it.
            onLocationChanged(location, true);
        }
    }

    protected void clearMapsExceptMyLocation() {
        if (googleMap != null) {
            clearDropOff();
            clearPickUp();
            clearRunningPolyline();
            clearSuggestPolyline();
            // Unlike a map clear, this leaves the rider markers on the map, so they are removed
            // before their list is dropped.
            if (riderMarkers != null) {
                for (Marker riderMarker : riderMarkers) {
                    riderMarker.remove();
                }
            }
            riderMarkers = null;
            runningLatLngs = new ArrayList<>();
        }
    }

    protected void markPickUpWithoutInfoWindow(LatLng pickUp) {
        if (pickUp != null && googleMap != null) {
            // Resets any booking info window set by markPickUpWithinInfoWindow.
            googleMap.setInfoWindowAdapter(null);
            if (pickUpMarker != null) {
                pickUpMarker.remove();
            }
            pickUpMarker = googleMap.addMarker(new MarkerOptions().position(pickUp).flat(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pickup_marker)));
        }
    }

    protected void markPickUpWithinInfoWindow(Booking booking) {
        if (booking != null && googleMap != null) {
            if (pickUpMarker != null) {
                pickUpMarker.remove();
                pickUpMarker = null;
            }
            // The adapter is set before the marker is added so the info window shown next uses
            // this booking.
            googleMap.setInfoWindowAdapter(new BookingInfoWindowAdapter(getContext(), booking));
            pickUpMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(booking.getPickupLat(), booking.getPickupLng())).flat(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pickup_marker)));
            pickUpMarker.showInfoWindow();
        } else {
            Logger.d(TAG, "markPickUpWithinInfoWindow: either booking or maps is null");
        }
    }

    protected void markDropOffLocation(LatLng dropOff) {
        if (googleMap != null && dropOff != null) {
            if (dropOffMarker != null) {
                dropOffMarker.remove();
                dropOffMarker = null;
            }
            // A drop-off with a zero latitude or longitude counts as none: the old marker is
            // removed and no new one is added.
            if (dropOff.latitude != 0 && dropOff.longitude != 0) {
                dropOffMarker = googleMap.addMarker(new MarkerOptions().position(dropOff).flat(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_drop_off_marker)));
            }
        }
    }

    /**
     * Frames the camera around whichever of the driver, pickup and drop-off markers exist; with
     * none of them it does nothing.
     */
    protected void moveAllMarkerOfBookingToOneMaps() {
        if (googleMap != null) {
            List<LatLng> markers = new ArrayList<>();
            if (myLocation != null) {
                markers.add(myLocation.getPosition());
            }
            if (pickUpMarker != null) {
                markers.add(pickUpMarker.getPosition());
            }
            if (dropOffMarker != null) {
                markers.add(dropOffMarker.getPosition());
            }
            moveAllMarkerToOneMap(markers);
        }
    }

    private void clearMyLocation() {
        if (myLocation != null) {
            myLocation.remove();
            myLocation = null;
        }
    }

    private void clearPickUp() {
        if (pickUpMarker != null) {
            pickUpMarker.remove();
            pickUpMarker = null;
        }
    }

    private void clearDropOff() {
        if (dropOffMarker != null) {
            dropOffMarker.remove();;
            dropOffMarker = null;
        }
    }

    private void clearRunningPolyline() {
        if (runningPolyline != null) {
            runningPolyline.remove();;
            runningPolyline = null;
        }
    }

    private void clearSuggestPolyline() {
        if (suggestPolyine != null) {
            suggestPolyine.remove();;
            suggestPolyine = null;
        }
    }

    /**
     * Points are only added once a pickup marker exists, and a point equal to one already in the
     * track is ignored.
     */
    protected synchronized void markRunningPolyline(LatLng point) {
        if (googleMap != null && point != null && pickUpMarker != null) {
            if (runningLatLngs == null || !runningLatLngs.contains(point)) {
                runningLatLngs.add(point);
                // Past the limit, keep only the most recent half of the points
                if (runningLatLngs.size() > MAX_RUNNING_POLYLINE_POINT) {
                    // With the limit of 100, the 101st point gives start = 101 - 50 = 51 and end =
                    // 101, so the last 50 points are kept, copied so the older ones are let go.
                    int start = runningLatLngs.size() - MAX_RUNNING_POLYLINE_POINT/2;
                    int end = runningLatLngs.size();
                    runningLatLngs = new ArrayList<>(runningLatLngs.subList(start, end));
                }
                // The whole track is redrawn as a new polyline for every added point.
                drawRunningPolyline();
            }
        }
    }

    /**
     * Draws the given points (the trip's way-points so far) as the running polyline; later points
     * extend it.
     */
    protected synchronized void markRunningPolyline(List<LatLng> points) {
        Logger.d(TAG, "markRunningPolyline: points");
        if (googleMap != null && points != null) {
            // Copies the points so later additions leave the caller's list untouched; unlike the
            // single-point version, this does not need a pickup marker.
            runningLatLngs = new ArrayList<>(points);
            drawRunningPolyline();
        }
    }

    /**
     * Callers have already checked that the map is ready; the old polyline is removed first so
     * only one track is ever on the map.
     */
    private void drawRunningPolyline() {
        clearRunningPolyline();
        PolylineOptions polyLineOptions = new PolylineOptions();
        polyLineOptions.addAll(runningLatLngs);
        polyLineOptions.geodesic(true);
        polyLineOptions.width(Constants.WAY_POINTS_WIDTH);
        polyLineOptions.color(getResources().getColor(R.color.colorPrimary));
        // Drawn above the suggested route, which uses z-index 1, where the two overlap.
        polyLineOptions.zIndex(2);
        runningPolyline = googleMap.addPolyline(polyLineOptions);
    }

    /**
     * Replaces the suggested route only when at least two points are given; a shorter or null list
     * leaves the current route on the map.
     */
    protected void markEnRouteOrBusyPolyline(List<PolylineLatLng> polylineLatLngs) {
        if (googleMap != null && polylineLatLngs != null && polylineLatLngs.size() > 1) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            for (PolylineLatLng polylineLatLng : polylineLatLngs) {
                latLngs.add(new LatLng(polylineLatLng.getLat(), polylineLatLng.getLng()));
            }
            clearSuggestPolyline();
            PolylineOptions polyLineOptions = new PolylineOptions();

            polyLineOptions.addAll(latLngs);
            polyLineOptions.width(13);
            polyLineOptions.color(getResources().getColor(R.color.colorYellow));
            polyLineOptions.zIndex(1);
            suggestPolyine = googleMap.addPolyline(polyLineOptions);
        }
    }

    protected void addMarkRiderAndMoveAllMarkerIntoOneMap(List<Rider> riders) {
        // Old rider markers are removed even when the map is not ready or the new list is empty.
        if (riderMarkers != null && riderMarkers.size() > 0) {
            for (Marker riderMarker : riderMarkers) {
                riderMarker.remove();
            }
        }
        riderMarkers = new ArrayList<>();
        if (riders != null && riders.size() > 0 && googleMap != null) {
            // With a null booking, this adapter serves info windows for the rider markers.
            googleMap.setInfoWindowAdapter(new BookingInfoWindowAdapter(getContext(), null));
            for (Rider rider : riders) {
                LatLng latLng = new LatLng(rider.getLatitude(), rider.getLongitude());
                MarkerOptions marker = new MarkerOptions().position(latLng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pickup_marker));
                Marker riderMarker = googleMap.addMarker(marker);
                // Google Maps shows one info window at a time, so the last rider's window is the
                // one left open.
                riderMarker.showInfoWindow();
                riderMarkers.add(riderMarker);
            }
            // The camera frames the driver and every rider together.
            List<LatLng> markerPositions = new ArrayList<>();
            if (myLocation != null) {
                markerPositions.add(myLocation.getPosition());
            }
            for (Marker riderMarker : riderMarkers) {
                markerPositions.add(riderMarker.getPosition());
            }
            moveAllMarkerToOneMap(markerPositions);
        }
    }

    /**
     * An empty or null list leaves the camera where it is; exceptions from building or applying
     * the update are printed and swallowed.
     */
    private void moveAllMarkerToOneMap(List<LatLng> positions) {
        if (googleMap != null && positions != null && positions.size() > 0) {
            try {
                CameraUpdate cameraUpdate = createCamera(positions);
                if (cameraUpdate != null) {
                    googleMap.animateCamera(cameraUpdate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private CameraUpdate createCamera(List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        CameraUpdate update = null;
        if (latLngs != null && latLngs.size() > 0) {
            for (LatLng latLng : latLngs) {
                // Null positions are skipped; if every one is null the builder has no points, and
                // the build call below throws, which the caller catches.
                if (latLng != null) {
                    builder.include(latLng);
                }
            }
            update = createCameraFromBuilder(builder);
        }
        return update;
    }

    private CameraUpdate createCameraFromBuilder(LatLngBounds.Builder builder) {
        // For two points such as the driver and a pickup, the bounds are the smallest box holding
        // both, with those points at its corners.
        LatLngBounds bounds = builder.build();
        float[] results = new float[1];
        Location.distanceBetween(bounds.northeast.latitude, bounds.northeast.longitude, bounds.southwest.latitude, bounds.southwest.longitude, results);
        // Padding in pixels keeps markers at the edge of the bounds from sitting at the edge of
        // the screen.
        int padding = getResources().getDimensionPixelSize(R.dimen.google_map_markers_padding);
        // A bounds update with padding needs the map view to have been laid out; before that the
        // Maps library throws, and moveAllMarkerToOneMap catches it.
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }
}
