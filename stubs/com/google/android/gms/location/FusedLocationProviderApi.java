// Stand-in for Google Play services' FusedLocationProviderApi: hands on to Android's
// LocationManager and its GPS provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return locationManager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    /**
     * GPS fixes at the request's interval reach the listener on the main thread until the client
     * disconnects.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = locationManager(client);
        android.location.LocationListener forward = listener::onLocationChanged;
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0,
                forward, Looper.getMainLooper());
        client.runOnDisconnect(() -> manager.removeUpdates(forward));
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
