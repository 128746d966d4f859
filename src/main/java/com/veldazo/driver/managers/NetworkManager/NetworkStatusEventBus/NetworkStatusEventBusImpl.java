/*
 * Implements the bus with one PublishSubject, so Wi-Fi and GSM emissions go into the same stream.
 * Subscribers see only the values emitted after they subscribe.
 */
package com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus;

import android.support.annotation.NonNull;

import com.veldazo.driver.models.entities.NetworkStatus;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NetworkStatusEventBusImpl implements NetworkStatusEventBus
{
    private final PublishSubject<NetworkStatus> networkStatusChangeSubject = PublishSubject.create();

    @Inject
    public NetworkStatusEventBusImpl()
    {

    }

    @Override
    public Observable<NetworkStatus> networkStatusChanged()
    {
        // asObservable hides the subject, so subscribers cannot push values into it themselves.
        return networkStatusChangeSubject.asObservable();
    }

    @Override
    public synchronized void emitWifiSignalChange(@NonNull NetworkStatus networkStatus)
    {
        networkStatusChangeSubject.onNext(networkStatus);
    }

    @Override
    public synchronized void emitGSMSignalChange(@NonNull NetworkStatus networkStatus)
    {
        networkStatusChangeSubject.onNext(networkStatus);
    }
}
