package com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus;

import rx.Observable;

/**
 * Event hub between the Bluetooth layer and its listeners. Each on* stream is fed by an emit*
 * method.
 */
public interface BluetoothEventBus {
    /** Send event when bluetooth state changed */
    Observable<Integer> onBluetoothStateChanged();

    /** Send event when meter data is requested */
    Observable<Void> onRequestMeterData();

    /** Send event when a heartbeat comes */
    Observable<Void> onHeartBeatCome();

    /** Send event when bad meter data comes */
    Observable<Void> onBadMeterData();

    /** Send event when request turn on bluetooth */
    Observable<Void> onRequestTurnOnBluetooth();

    /** Send event when bluetooth is not supported current device */
    Observable<Void> onBluetoothNotSupported();

    /** Send event when not found mac address */
    Observable<Void> onEmptyBluetoothMacAddress();

    /** Send event when syncing completed */
    Observable<Void> onSyncingCompleted();

    /**
     * The state value reaches onBluetoothStateChanged unchanged.
     */
    void emitBluetoothState(int state);

    void emitRequestMeterData();

    void emitHeartBeatCome();

    void emitBadMeterData();

    void emitBluetoothNotSupported();

    void emitRequestTurnOnBluetooth();

    /**
     * Feeds onEmptyBluetoothMacAddress.
     */
    void emitBluetoothMacAddressNotFound();

    /**
     * With isDelay set, the caller is blocked before the event goes out.
     */
    void emitSyncingCompleted(boolean isDelay);
}
