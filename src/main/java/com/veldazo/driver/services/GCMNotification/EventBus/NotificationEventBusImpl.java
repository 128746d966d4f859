/*
 * Implements the bus with two RxJava subjects: each emit method pushes into its subject, and each
 * subscriber method hands out a read-only view of it.
 */
package com.veldazo.driver.services.GCMNotification.EventBus;

import com.veldazo.driver.models.entities.Rider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Event bus to pass the rider between background thread and ui thread (main thread)
 */
public class NotificationEventBusImpl implements NotificationEventBus {
    /**
     * BehaviorSubject replays the latest rider list to each new subscriber, so a screen that
     * subscribes after an emit still gets that list.
     */
    private final BehaviorSubject<List<Rider>> nearbyRiderSubject;
    /**
     * PublishSubject delivers only to current subscribers, so shift IDs emitted before anyone
     * subscribes are lost.
     */
    private final PublishSubject<String> shiftOutSubject;

    @Inject
    public NotificationEventBusImpl() {
        nearbyRiderSubject = BehaviorSubject.create();
        shiftOutSubject = PublishSubject.create();
    }

    @Override
    public void emitNearbyRider(List<Rider> riders) {
        nearbyRiderSubject.onNext(riders);
    }

    @Override
    public void emitShiftOut(String shiftID) {
        shiftOutSubject.onNext(shiftID);
    }

    @Override
    public Observable<List<Rider>> nearbyRiderSubscriber() {
        return nearbyRiderSubject.asObservable();
    }

    @Override
    public Observable<String> shiftOutSubscriber() {
        return shiftOutSubject.asObservable();
    }
}
