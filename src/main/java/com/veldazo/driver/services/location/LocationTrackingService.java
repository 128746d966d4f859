/*
 * Runs as an unbound, sticky Android service that turns location updates on and off through the
 * tracking manager. onCreate injects the caches and the manager, then subscribes to three
 * event-bus streams on the io scheduler. Start requests need a cached user; stop requests are
 * ignored while the shift cache reports shifted in, shifting in or paused; destroy requests stop
 * updates and then the service itself. onStartCommand starts updates for those same three shift
 * states, and onDestroy ends the subscriptions before stopping updates.
 */
package com.veldazo.driver.services.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.services.location.manager.LocationTrackingManagerImpl;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LocationTrackingService extends Service {
    private static final String NAME = LocationTrackingService.class.getName();

    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    LocationTrackingManagerImpl locationTrackingManager;
    /**
     * The event-bus subscriptions made in onCreate, ended in onDestroy.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(NAME, "onCreate");
        DriverApplication application = (DriverApplication) getApplication();
        // Injection must come before the subscriptions below, since their observers read the
        // injected caches and manager.
        application.getComponent().inject(this);

        LocationTrackingEventBus locationTrackingEventBus = LocationTrackingEventBus.newInstance();
        subscriptions.add(locationTrackingEventBus.onStartLocationTracking().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new BriefObserver<Void>() {
            @Override
            public void onError(Throwable e) {
                // Under RxJava's contract an error ends this stream, so later events on it go
                // unhandled until onCreate runs again.
                Logger.d(NAME, e.getMessage());
            }

            @Override
            public void onNext(Void aVoid) {
                // With no cached user the start event is dropped, not queued.
                if (userMemoryCache.get() != null) {
                    Logger.d(NAME, "onStartLocationTracking");
                    locationTrackingManager.startLocationUpdates();
                }
            }
        }));

        subscriptions.add(locationTrackingEventBus.onStopLocationTracking().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new BriefObserver<Void>() {
            @Override
            public void onError(Throwable e) {
                Logger.d(NAME, e.getMessage());
            }

            @Override
            public void onNext(Void aVoid) {
                if (!shiftMemoryCache.isShiftedIn() && !shiftMemoryCache.isShiftingIn() && !shiftMemoryCache.isPausedShift()) {
                    Logger.d(NAME, "onStopLocationTracking");
                    locationTrackingManager.stopLocationUpdates();
                }
            }
        }));

        subscriptions.add(locationTrackingEventBus.onDestroyLocationTracking().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new BriefObserver<Void>() {
            @Override
            public void onError(Throwable e) {
                Logger.d(NAME, e.getMessage());
            }

            @Override
            public void onNext(Void aVoid) {
                Logger.d(NAME, "onDestroyLocationTracking");
                locationTrackingManager.stopLocationUpdates();
                // stopSelf leads to onDestroy, which unsubscribes these streams and calls
                // stopLocationUpdates a second time.
                stopSelf();
            }
        }));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(NAME, "onStartCommand");
        if (shiftMemoryCache.isShiftedIn() || shiftMemoryCache.isShiftingIn() || shiftMemoryCache.isPausedShift()) {
            locationTrackingManager.startLocationUpdates();
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the shift
        // check above then restarts updates.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(NAME, "onDestroy");
        // The subscriptions end before updates stop, so no later bus event can start updates on a
        // destroyed service.
        subscriptions.unsubscribe();
        locationTrackingManager.stopLocationUpdates();
    }
}
