/*
 * Implements the Bluetooth event bus with one RxJava PublishSubject per event kind. A producer
 * calls an emit method, which pushes a value into its subject, and a consumer subscribes through
 * the matching on-method. Because these are publish subjects, a subscriber sees only events
 * emitted after it subscribed, and nothing is replayed. Each instance owns its own subjects, so
 * producers and consumers must share the same instance to reach each other.
 */
package com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BluetoothEventBusImpl implements BluetoothEventBus {

    /**
     * Subjects are created once per instance, and this class never completes them or sends errors
     * into them, so every stream stays open for the life of the bus.
     */
    private final PublishSubject<Integer> bluetoothStateSubject = PublishSubject.create();
    private final PublishSubject<Void> notSupportedSubject = PublishSubject.create();
    private final PublishSubject<Void> requestTurnOnSubject = PublishSubject.create();
    private final PublishSubject<Void> emptyBluetoothMacAddressSubject = PublishSubject.create();
    private final PublishSubject<Void> syncingCompletedSubject = PublishSubject.create();
    private final PublishSubject<Void> requestMeterData = PublishSubject.create();
    private final PublishSubject<Void> heartBeatSubject = PublishSubject.create();
    private final PublishSubject<Void> badMeterDataSubject = PublishSubject.create();

    @Inject
    public BluetoothEventBusImpl() {
    }

    @Override
    public Observable<Integer> onBluetoothStateChanged() {
        // asObservable hides the subject, so subscribers cannot push events into it; every
        // on-method below follows this pattern.
        return bluetoothStateSubject.asObservable();
    }

    @Override
    public Observable<Void> onRequestTurnOnBluetooth() {
        return requestTurnOnSubject.asObservable();
    }

    @Override
    public Observable<Void> onBluetoothNotSupported() {
        return notSupportedSubject.asObservable();
    }

    @Override
    public Observable<Void> onEmptyBluetoothMacAddress() {
        return emptyBluetoothMacAddressSubject.asObservable();
    }

    @Override
    public Observable<Void> onSyncingCompleted() {
        return syncingCompletedSubject.asObservable();
    }

    @Override
    public Observable<Void> onRequestMeterData() {
        return requestMeterData.asObservable();
    }

    @Override
    public Observable<Void> onHeartBeatCome() {
        return heartBeatSubject.asObservable();
    }

    @Override
    public Observable<Void> onBadMeterData() {
        return badMeterDataSubject.asObservable();
    }

    @Override
    public void emitBluetoothState(int state) {
        bluetoothStateSubject.onNext(state);
    }

    @Override
    public void emitBluetoothNotSupported() {
        // Void streams carry null as a bare signal, so subscribers react to the arrival of an
        // event, not to its value.
        notSupportedSubject.onNext(null);
    }

    @Override
    public void emitRequestTurnOnBluetooth() {
        requestTurnOnSubject.onNext(null);
    }

    @Override
    public void emitBluetoothMacAddressNotFound() {
        emptyBluetoothMacAddressSubject.onNext(null);
    }

    @Override
    public void emitSyncingCompleted(boolean isDelay) {
        // When isDelay is true, the delay runs on the calling thread, which is blocked for 2000 ms
        // before the event is emitted.
        if (isDelay) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // If the sleep is interrupted, the stack trace is printed and the event is still
                // emitted, before the two seconds have passed.
                e.printStackTrace();
            }
        }

        syncingCompletedSubject.onNext(null);
    }

    @Override
    public void emitRequestMeterData() {
        requestMeterData.onNext(null);
    }

    @Override
    public void emitHeartBeatCome() {
        heartBeatSubject.onNext(null);
    }

    @Override
    public void emitBadMeterData() {
        badMeterDataSubject.onNext(null);
    }
}
