package com.veldazo.driver.models.eventbus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

/**
 * Published when location updates need GPS turned on. It carries the client and the request the
 * tracking manager was using, so a screen can ask the user and the same request can be retried.
 */
public class PromptUserToEnableGpsEvent {

    public final GoogleApiClient googleApiClient;
    public final LocationRequest locationRequest;

    public PromptUserToEnableGpsEvent(GoogleApiClient googleApiClient, LocationRequest locationRequest) {
        this.googleApiClient = googleApiClient;
        this.locationRequest = locationRequest;
    }
}
