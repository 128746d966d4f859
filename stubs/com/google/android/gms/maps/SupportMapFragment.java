// Stand-in for Google Play services' SupportMapFragment: a fragment holding one stand-in
// GoogleMap, whose markers and info window it shows in a plain view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map.attach(view);
        return view;
    }

    /**
     * Hands the map over later on the main thread, as the real fragment does, never within this
     * call.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * The map this fragment hands out (for tests).
     */
    public GoogleMap getGoogleMap() {
        return map;
    }
}
