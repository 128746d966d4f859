/*
 * Shared channels that carry location-tracking signals between parts of the app as RxJava
 * subjects. Senders call promptUserToEnableGps, sendLocation and the emitTo methods, and listeners
 * subscribe to the matching read-only Observables returned by the on methods. The GPS prompt
 * channel replays its latest event to each new subscriber. The location, start, stop and destroy
 * channels deliver only events sent after a subscriber joins.
 */
package com.veldazo.driver.services.location.EventBus;

import android.location.Location;

import com.veldazo.driver.models.eventbus.PromptUserToEnableGpsEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class LocationTrackingEventBus {
    private static LocationTrackingEventBus mInstance = null;

    /**
     * A BehaviorSubject keeps the last prompt event, so a screen that subscribes after the prompt
     * was sent still receives it.
     */
    private final BehaviorSubject<PromptUserToEnableGpsEvent> enableGpsSubject = BehaviorSubject.create();

    private final PublishSubject<Location> locationSubject = PublishSubject.create();

    private final PublishSubject<Void> startTrackingSubject = PublishSubject.create();
    private final PublishSubject<Void> stopTrackingSubject = PublishSubject.create();
    private final PublishSubject<Void> destroyTrackingSubject = PublishSubject.create();

    /**
     * Lazily creates one shared instance and hands back that same object on every later call.
     */
    public static LocationTrackingEventBus newInstance() {
        if (mInstance == null) {
            mInstance = new LocationTrackingEventBus();
        }
        return mInstance;
    }

    public Observable<PromptUserToEnableGpsEvent> onPromptUserToEnableGps() {
        return enableGpsSubject.asObservable();
    }

    public Observable<Location> onLocationChange() {
        return locationSubject.asObservable();
    }

    public Observable<Void> onStopLocationTracking() {
        return stopTrackingSubject.asObservable();
    }

    public Observable<Void> onStartLocationTracking() {
        return startTrackingSubject.asObservable();
    }

    public Observable<Void> onDestroyLocationTracking() {
        return destroyTrackingSubject.asObservable();
    }

    public void promptUserToEnableGps(PromptUserToEnableGpsEvent promptEvent) {
        enableGpsSubject.onNext(promptEvent);
    }

    /**
     * Synchronized so that onNext is never run from two threads at once, as Rx subjects expect
     * serialized calls.
     */
    public synchronized void sendLocation(Location location) {
        locationSubject.onNext(location);
    }

    public void emitToStopLocationTracking() {
        // Void channels send null as their only payload, so listeners react to the arrival of the
        // event alone.
        stopTrackingSubject.onNext(null);
    }

    public void emitToStartLocationTracking() {
        startTrackingSubject.onNext(null);
    }

    public void emitToDestroyLocationTracking() {
        destroyTrackingSubject.onNext(null);
    }
}
