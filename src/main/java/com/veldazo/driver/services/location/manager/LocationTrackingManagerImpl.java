/*
 * Tracks the device position through the Google Play services fused location API and tells the
 * user when GPS is off. The member injector runs initialize after the fields are set; it builds
 * the API client and a high-accuracy request, creates the event bus and registers a GNSS status
 * callback. startLocationUpdates connects or reconnects the client. onConnected then either
 * prompts for GPS or passes the last known fix, and each later fix, to locationChangeHandler. That
 * handler publishes the fix on the event bus, stores it in the current-location cache and hands it
 * to the InstanceLocationManager. A missing fix or a GNSS stop event posts the GPS prompt instead.
 */
package com.veldazo.driver.services.location.manager;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.models.eventbus.PromptUserToEnableGpsEvent;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;

public class LocationTrackingManagerImpl implements LocationTrackingManager,
        GpsStatus.Listener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    private static final String NAME = LocationTrackingManagerImpl.class.getName();

    @Inject
    Context applicationContext;
    @Inject
    InstanceLocationManager instanceLocationManager;
    @Inject
    CurrentLocationMemoryCache currentLocationSessionManager;

    /**
     * Built once in initialize and reused for every connection and every GPS prompt.
     */
    private LocationRequest locationRequest;
    private LocationTrackingEventBus locationTrackingEventBus;
    private LocationManager locationManager;

    private GoogleApiClient googleApiClient;
    private GnssStatus.Callback gnssStatusCallback;

    @Inject
    public LocationTrackingManagerImpl() {
    }

    /**
     * Dagger's member injector calls this after all three fields are set. It reads
     * applicationContext, so it cannot run from the constructor.
     */
    @Inject
    protected void initialize() {
        googleApiClient = new GoogleApiClient.Builder(applicationContext)
            .addOnConnectionFailedListener(this)
            .addConnectionCallbacks(this)
            .addApi(LocationServices.API)
            .build();

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Interval and fastest interval are equal, so updates are requested no faster than the
        // configured interval.
        locationRequest.setInterval(Constants.LOCATION_REQUEST_INTERVAL);
        locationRequest.setFastestInterval(Constants.LOCATION_REQUEST_INTERVAL);

        locationTrackingEventBus = LocationTrackingEventBus.newInstance();
        locationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        // GpsStatus listeners are refused from Android R on, so the GNSS status callback hands its
        // started and stopped events on to onGpsStatusChanged.
        gnssStatusCallback = new GnssStatus.Callback() {
            @Override
            public void onStarted() {
                onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED);
            }

            @Override
            public void onStopped() {
                onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED);
            }
        };
        locationManager.registerGnssStatusCallback(gnssStatusCallback);

        // check if GPS disabled
        if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ))
            askGpsSetting();
    }

    /**
     * onConnected creates a new listener object each time, so every connection registers its own.
     */
    private class LocationChangeListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            Logger.d(NAME, "onLocationChanged");

            // Takes the same path as the first fix taken in onConnected.
            locationChangeHandler(location);
        }
    }

    /**
     * synchronized serializes sends to the bus when fixes arrive from different threads.
     */
    private synchronized void emitLocationUpdate(Location location){
        if (location != null){
            locationTrackingEventBus.sendLocation(location);
        }
    }

    /**
     * Only posts the client and request on the event bus. The prompt itself is shown by whatever
     * handles PromptUserToEnableGpsEvent.
     */
    private void askGpsSetting() {
        final PromptUserToEnableGpsEvent promptUserToEnableGpsEvent =
                new PromptUserToEnableGpsEvent(googleApiClient, locationRequest);
        locationTrackingEventBus.promptUserToEnableGps(promptUserToEnableGpsEvent);
    }


    @Override
    public void startLocationUpdates() {
        // Reconnecting makes onConnected run again, so the GPS check and the update request are
        // repeated. The GNSS status callback that stopLocationUpdates removed is registered again,
        // on the main looper since a start signal arrives on a background thread.
        locationManager.registerGnssStatusCallback(gnssStatusCallback, new Handler(Looper.getMainLooper()));
        if (googleApiClient.isConnected())
            googleApiClient.disconnect();

        googleApiClient.connect();
    }

    @Override
    public void stopLocationUpdates() {
        // With tracking stopped, the GNSS engine stopping no longer prompts the user.
        locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
        // The GNSS callback is removed even if the client was not connected.
        if (googleApiClient.isConnected())
            googleApiClient.disconnect();
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            askGpsSetting();
        } else { // gps enabled
            // getLastLocation can return null when no fix is cached yet, and locationChangeHandler
            // turns that into a GPS prompt.
            locationChangeHandler(LocationServices.FusedLocationApi.getLastLocation(googleApiClient));
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                    locationRequest,
                    new LocationChangeListener());
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logger.d(NAME, "onConnectionSuspended " + cause);

        // Asks for a new connection right away, so onConnected requests updates again.
        if (googleApiClient != null)
            googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logged, with no retry, so tracking stays off until startLocationUpdates is called
        // again.
        Logger.d(NAME, "onConnectionFailed");
    }

    private void locationChangeHandler(Location location){
        // A null fix is treated as GPS being unavailable.
        if (location == null) {
            askGpsSetting();
        }else {
            // Every non-null fix goes to all three consumers: the bus, the cache and the instance
            // location manager.
            emitLocationUpdate(location);

            currentLocationSessionManager.saveCurrentLocation(location);
            instanceLocationManager.synchronize(location);
        }
    }

    @Override
    public void onGpsStatusChanged(int event) {
        // Only STARTED and STOPPED are handled. Any other event code falls through the switch and
        // is ignored.
        switch (event) {
            case GpsStatus.GPS_EVENT_STARTED:
                Logger.d(NAME, "GPS_EVENT_STARTED");
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                Logger.d(NAME, "GPS_EVENT_STOPPED");
                // The engine stopping is taken as GPS having been turned off, so the user is
                // prompted again.
                askGpsSetting();
                break;
        }
    }

}
