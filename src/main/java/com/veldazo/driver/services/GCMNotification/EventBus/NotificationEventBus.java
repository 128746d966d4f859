/*
 * Contract for a bus where producers push rider lists or shift IDs and consumers subscribe to the
 * matching observables.
 */
package com.veldazo.driver.services.GCMNotification.EventBus;

import com.veldazo.driver.models.entities.Rider;

import java.util.List;

import rx.Observable;

public interface NotificationEventBus {
    void emitNearbyRider(List<Rider> riders);

    void emitShiftOut(String shiftID);

    Observable<List<Rider>> nearbyRiderSubscriber();

    Observable<String> shiftOutSubscriber();
}
