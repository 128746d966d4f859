// Stand-in for Google Play services' GoogleMap: no tiles are drawn. It keeps the markers and
// polylines it is given, shows each marker as a plain square in the map's view, and opens a
// marker's info window (the adapter's view) when the marker is tapped or shown; a tap on the
// window calls the info window click listener.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap {

    /** Each marker with its square in the map's view, null until the view exists. */
    private final Map<Marker, View> markers = new LinkedHashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private FrameLayout view;
    private LinearLayout markerRow;
    private View infoWindow;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap() {
    }

    /**
     * Takes the map fragment's view and draws the markers the map already has into it.
     */
    void attach(FrameLayout view) {
        this.view = view;
        markerRow = new LinearLayout(view.getContext());
        view.addView(markerRow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindow = null;
        for (Marker marker : markers.keySet()) {
            drawMarker(marker);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition());
        markers.put(marker, null);
        drawMarker(marker);
        return marker;
    }

    private void drawMarker(Marker marker) {
        if (view == null) {
            return;
        }
        View square = new View(view.getContext());
        square.setBackgroundColor(Color.RED);
        square.setOnClickListener(v -> marker.showInfoWindow());
        int size = Math.round(24 * view.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        markerRow.addView(square, params);
        markers.put(marker, square);
    }

    /**
     * Called by Marker.remove(): takes the marker and its info window off the map.
     */
    public void removeMarker(Marker marker) {
        View square = markers.remove(marker);
        if (square != null) {
            markerRow.removeView(square);
        }
        if (infoWindow != null && infoWindow.getTag() == marker) {
            closeInfoWindow();
        }
    }

    /**
     * Called by Marker.showInfoWindow(): a map shows one info window at a time, the adapter's
     * window or else its contents. Without an adapter's view there is no window to show, as the
     * app gives its markers no title.
     */
    public void showInfoWindow(Marker marker) {
        closeInfoWindow();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null || view == null) {
            return;
        }
        window.setTag(marker);
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        infoWindow = window;
    }

    private void closeInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
        }
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Removes every marker and polyline.
     */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers.keySet())) {
            removeMarker(marker);
        }
        polylines.clear();
    }

    /**
     * The markers are laid out in a row, not at map coordinates, so there is no camera to move.
     */
    public void animateCamera(CameraUpdate update) {
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * This map is loaded as soon as it exists, so the callback runs at once, as the real map does
     * when it has already finished rendering.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        callback.onMapLoaded();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The markers on the map, in the order they were added (for tests).
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers.keySet()));
    }

    /**
     * The polylines on the map, in the order they were added (for tests).
     */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
