/*
 * Declares a bus for network status updates: callers emit Wi-Fi or GSM readings, and subscribers
 * receive both through one shared stream.
 */
package com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus;

import android.support.annotation.NonNull;

import com.veldazo.driver.models.entities.NetworkStatus;

import rx.Observable;

public interface NetworkStatusEventBus
{
    Observable<NetworkStatus> networkStatusChanged();

    void emitWifiSignalChange(@NonNull NetworkStatus networkStatus);

    void emitGSMSignalChange(@NonNull NetworkStatus networkStatus);
}
