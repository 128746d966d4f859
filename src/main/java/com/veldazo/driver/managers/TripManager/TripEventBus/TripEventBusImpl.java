/*
 * Backs each trip event with its own PublishSubject, so an emit call reaches only observers
 * subscribed at that moment, and nothing is replayed to late subscribers. Events carry no data, so
 * every onNext passes null as the Void value.
 */
package com.veldazo.driver.managers.TripManager.TripEventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TripEventBusImpl implements TripEventBus {

    /**
     * emitUpdateUI feeds this subject, and onTripDataUpdated exposes it.
     */
    private final PublishSubject<Void> tripDataUpdatedSubject = PublishSubject.create();
    private final PublishSubject<Void> loadingDialogSubject = PublishSubject.create();
    private final PublishSubject<Void> confirmPaymentSubject = PublishSubject.create();

    @Inject
    public TripEventBusImpl() {}

    public void emitUpdateUI() {
        this.tripDataUpdatedSubject.onNext(null);
    }

    public void emitShowLoadingDialog() {
        this.loadingDialogSubject.onNext(null);
    }

    public void emitToShowConfirmPaymentDialog() {
        this.confirmPaymentSubject.onNext(null);
    }

    /**
     * asObservable hands out only the read side, so subscribers cannot push events into the
     * subject themselves.
     */
    public Observable<Void> onTripDataUpdated() {
        return this.tripDataUpdatedSubject.asObservable();
    }

    public Observable<Void> onShowLoadingForTripAPI() {
        return this.loadingDialogSubject.asObservable();
    }

    public Observable<Void> onShowConfirmPaymentDialog() {
        return this.confirmPaymentSubject.asObservable();
    }

}
