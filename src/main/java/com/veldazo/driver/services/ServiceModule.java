/*
 * Binds each service interface the driver app injects to its concrete implementation class, so
 * callers depend on the interface while the graph builds the implementation. Every method takes
 * the implementation as a parameter, which Dagger resolves from its own binding for that class,
 * and returns it unchanged as the interface type. All eight bindings are marked @Singleton, so
 * within a component carrying that scope each interface resolves to one cached instance. The
 * ServiceModule_Provide...Factory classes call these methods by name when an instance is needed.
 */
package com.veldazo.driver.services;

import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBusImpl;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManager;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManagerImpl;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManager;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManagerImpl;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManager;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManagerImpl;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamification;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamificationImpl;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManager;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManagerImpl;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManager;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManagerImpl;
import com.veldazo.driver.services.location.manager.LocationTrackingManager;
import com.veldazo.driver.services.location.manager.LocationTrackingManagerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no state; an instance exists only so the factories can call these non-static methods on
 * it.
 */
@Module
public class ServiceModule {

    @Provides
    @Singleton
    LocationTrackingManager provideLocationTrackingManager(LocationTrackingManagerImpl locationTrackingManager) {
        return locationTrackingManager;
    }

    @Provides
    @Singleton
    InstanceLocationManager provideSynchronizeLocationManager(InstanceLocationManagerImpl synchronizeLocationManager) {
        return synchronizeLocationManager;
    }

    @Provides
    @Singleton
    LocationHistoryManager provideLocationHistoryManager(LocationHistoryManagerImpl locationHistoryManager) {
        return locationHistoryManager;
    }

    @Provides
    @Singleton
    RiderBookingManager provideRiderBookingManager(RiderBookingManagerImpl riderBookingManager) {
        return riderBookingManager;
    }

    @Provides
    @Singleton
    NotificationEventBus provideNotificationEventBus(NotificationEventBusImpl notificationEventBus){
        return notificationEventBus;
    }

    @Provides
    @Singleton
    FireBaseBookingManager provideFireBaseBookingManager(FireBaseBookingManagerImpl bookingManager){
        return bookingManager;
    }

    @Provides
    @Singleton
    FireBaseCurrentShiftManager provideFireBaseCurrentShiftManager(FireBaseCurrentShiftManagerImpl currentShiftManager){
        return currentShiftManager;
    }

    @Provides
    @Singleton
    FireBaseGamification provideFireBaseGamification(FireBaseGamificationImpl fireBaseGamification) {
        return fireBaseGamification;
    }
}
