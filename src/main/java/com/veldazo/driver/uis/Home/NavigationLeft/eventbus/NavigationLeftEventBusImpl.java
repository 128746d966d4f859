/*
 * Process-wide event bus for trip start, start-from-meter and end signals, each backed by its own
 * RxJava PublishSubject. Components listen through the on methods and others fire through the emit
 * methods. A PublishSubject replays nothing, so a subscriber sees only signals emitted after it
 * subscribed.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.eventbus;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NavigationLeftEventBusImpl implements NavigationLeftEventBus{


    private final PublishSubject<Void> endTripSubject =
            PublishSubject.create();

    private final PublishSubject<Void> startTripFromMeterSubject =
            PublishSubject.create();

    private final PublishSubject<Void> startTripSubject =
            PublishSubject.create();


    private static NavigationLeftEventBus instance;
    /**
     * Creates the bus on first call and returns that same object afterward, so all callers share
     * the three subjects.
     */
    public static NavigationLeftEventBus getInstance(){

        if(instance == null){
            instance = new NavigationLeftEventBusImpl();
        }

        return instance;
    }


    private NavigationLeftEventBusImpl(){}


    public Observable<Void> onEndTrip(){
        // asObservable hides the subject, so subscribers cannot push events themselves.
        return endTripSubject.asObservable();
    }

    public Observable<Void> onStartTrip(){
        return startTripSubject.asObservable();
    }

    public Observable<Void> onStartTripFromMeter(){
        return startTripFromMeterSubject.asObservable();
    }

    public void emitEndTrip(){
        // null is the only value a Void stream can carry; the emission itself is the signal.
        endTripSubject.onNext(null);
    }

    public void emitStartTrip(){

        startTripSubject.onNext(null);
    }
    public void emitStartTripFromMeter(){


        startTripFromMeterSubject.onNext(null);
    }

}
