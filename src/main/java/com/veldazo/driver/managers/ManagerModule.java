/*
 * Dagger module that binds ten manager and event-bus interfaces to their implementation classes,
 * with one @Provides method for each pair. Dagger builds the implementation argument from the
 * object graph, and the method returns it unchanged under the interface type. @Singleton makes the
 * component keep one instance per interface for its lifetime, so every injection site of an
 * interface shares that object. The ManagerModule_*Factory classes call these methods to get their
 * instances.
 */
package com.veldazo.driver.managers;

import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBusImpl;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManagerImpl;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManager;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManagerImpl;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManager;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManagerImpl;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBusImpl;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManager;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManagerImpl;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManagerImpl;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManagerImpl;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBusImpl;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.managers.TripManager.TripManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ManagerModule {

    /**
     * The public no-argument constructor lets Dagger create the module itself when the component
     * is built; the module holds no state.
     */
    public ManagerModule() {
    }

    /**
     * The factory class name comes from the method name, not the return type, which is why this
     * binding's factory is ManagerModule_ProvideConnectionEventBusFactory. Renaming a method
     * renames its factory.
     */
    @Provides
    @Singleton
    NetworkStatusEventBus provideConnectionEventBus(NetworkStatusEventBusImpl connectionEventBus) {
        return connectionEventBus;
    }

    @Provides
    @Singleton
    GSMSignalManager provideGSMSignalManager(GSMSignalManagerImpl manager) {
        return manager;
    }

    @Provides
    @Singleton
    WifiSignalManager provideWifiSignalManager(WifiSignalManagerImpl manager) {
        return manager;
    }

    @Provides
    @Singleton
    TripEventBus provideTripEventBus(TripEventBusImpl tripEventBus) {
        return tripEventBus;
    }

    @Provides
    @Singleton
    TripManager provideTripManager(TripManagerImpl tripManager) {
        return tripManager;
    }

    @Provides
    @Singleton
    NetworkTrackingManager provideNetworkTrackingManager(NetworkTrackingManagerImpl manager) {
        return manager;
    }

    @Provides
    @Singleton
    BluetoothTrackingManager provideBluetoothTrackingManager(BluetoothTrackingManagerImpl manager) {
        return manager;
    }

    @Provides
    @Singleton
    BluetoothSerialManager provideBluetoothSerialManager(BluetoothSerialManagerImpl bluetoothSerialManager) {
        return bluetoothSerialManager;
    }

    /**
     * The "provides" prefix here and below carries over into the factory names
     * ManagerModule_ProvidesBluetoothEventBusFactory and
     * ManagerModule_ProvidesMeterDataManagerFactory.
     */
    @Provides
    @Singleton
    BluetoothEventBus providesBluetoothEventBus(BluetoothEventBusImpl bluetoothEventBus) {
        return bluetoothEventBus;
    }

    @Provides
    @Singleton
    MeterDataManager providesMeterDataManager(MeterDataManagerImpl meterDataManager) {
        return meterDataManager;
    }

}
