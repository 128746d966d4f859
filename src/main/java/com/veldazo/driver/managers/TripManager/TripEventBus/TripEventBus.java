/*
 * Declares a payload-free trip event channel: three emit methods raise events, and three matching
 * observables deliver them to subscribers.
 */
package com.veldazo.driver.managers.TripManager.TripEventBus;

import rx.Observable;

public interface TripEventBus {

    void emitUpdateUI();

    void emitShowLoadingDialog();

    void emitToShowConfirmPaymentDialog();

    Observable<Void> onTripDataUpdated();

    Observable<Void> onShowLoadingForTripAPI();

    Observable<Void> onShowConfirmPaymentDialog();
}
