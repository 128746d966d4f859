/*
 * Declares the Dagger graph that DriverApplication builds once in onCreate, after Hawk is
 * initialised, passing itself to an ApplicationModule and a DataBaseModule; the other listed
 * modules supply the remaining bindings. Because the component is @Singleton, each binding scoped
 * @Singleton in a module, such as the Context from ApplicationModule, is created once per
 * component and then shared by every getter and every inject call. Services are created by Android
 * rather than by Dagger, so they cannot take constructor injection and instead pass themselves to
 * an inject method to have their fields filled. The getters hand those same graph objects to code
 * that is not injected.
 */
package com.veldazo.driver.applications;

import android.content.Context;

import com.veldazo.driver.database.DataBaseModule;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.DomainModule;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.google.MapServices;
import com.veldazo.driver.domain.services.location.LocationServices;
import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.BluetoothManager.BluetoothStateReceiver;
import com.veldazo.driver.managers.ManagerModule;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManager;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManager;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalChangedReceiver;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManager;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CacheManager;
import com.veldazo.driver.memories.CacheModule;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.GCMTokenMemoryCache;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.memories.RiderMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.services.GCMNotification.GCMListenerService;
import com.veldazo.driver.services.GCMNotification.GCMRegistrationService;
import com.veldazo.driver.services.ServiceModule;
import com.veldazo.driver.services.booking.SyncBookingService;
import com.veldazo.driver.services.booking.SyncMisMatchBookingService;
import com.veldazo.driver.services.firebases.FireBaseService;
import com.veldazo.driver.services.firebases.FirebaseVersion.FireBaseVersionService;
import com.veldazo.driver.services.location.LocationHistoryService;
import com.veldazo.driver.services.location.LocationTrackingService;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManager;
import com.veldazo.driver.uis.Dialogs.DialogCancelRide.DialogCancelRide;
import com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode.DialogConfirmPassCode;
import com.veldazo.driver.uis.Dialogs.DialogConfirmStopTrip.DialogConfirmStopTrip;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application-wide graph. Services, receivers and dialogs are injected through it, and the
 * activity components read the shared caches, services and managers through its getters.
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                CacheModule.class,
                DomainModule.class,
                DataBaseModule.class,
                ManagerModule.class,
                ServiceModule.class
        }
)
public interface ApplicationComponent {

    // Each inject call fills only the @Inject fields that the parameter's declared class and its
    // superclasses carry. A subclass passed here does not get its own fields filled, so every
    // class that needs injection must have a method for its exact type.
    void inject(DialogConfirmStopTrip dialogEndTripConfirmation);

    void inject(DialogConfirmPassCode dialogConfirmRiderCode);

    void inject(DialogCancelRide dialogCancelRide);

    void inject(WifiSignalChangedReceiver wifiSignalChangedReceiver);

    void inject(BluetoothStateReceiver bluetoothStateReceiver);

    void inject(FireBaseService fireBaseService);

    void inject(LocationHistoryService locationService);

    void inject(LocationTrackingService locationTrackingService);

    void inject(GCMListenerService gcmListenerService);

    // DriverApplication starts this service and FireBaseVersionService from onCreate only after
    // the component has been assigned. Their inject calls therefore find the graph already built
    // when the services are created.
    void inject(GCMRegistrationService gcmRegistrationService);

    void inject(SyncBookingService syncBookingService);

    void inject(SyncMisMatchBookingService syncMisMatchBookingService);

    void inject(FireBaseVersionService fireBaseVersionService);

    // Each getter returns the graph's binding for its type. A binding scoped @Singleton in its
    // module comes back as the same object on every call, while an unscoped binding is built anew
    // on each call.
    CacheManager getCacheManager();

    CarMemoryCache getCarSessionManager();

    CurrentBookingMemoryCache getCurrentBookingSessionManager();

    TwoStepBookingMemoryCache getTwoStepBookingMemoryCache();

    CurrentLocationMemoryCache getCurrentLocationSessionManager();

    RiderMemoryCache getRiderSessionManager();

    LanguageMemoryCache getLanguageSessionManager();

    UserMemoryCache getUserMemoryCache();

    ShiftMemoryCache getShiftMemoryCache();

    GCMTokenMemoryCache getGCMTokenMemoryCache();

    GrandTripCounterMemoryCache getGrandTripCounterMemoryCache();

    VersionMemoryCache getVersionMemoryCache();

    GamificationMemoryCache getGemificationMemoryCache();

    DriverServices getDriverServices();

    BookingServices getBookingServices();

    ShiftServices getShiftServices();

    MapServices getMapServices();

    LocationServices getLocationServerices();

    LocationHistoryManager getLocationHistoryManager();

    NetworkStatusEventBus getNetworkStatusEventBus();

    GSMSignalManager getGSMSignalManager();

    WifiSignalManager getWifiSignalManager();

    TripEventBus getTripEventBus();

    TripManager getTripManager();

    NetworkTrackingManager getNetworkTrackingManager();

    BluetoothTrackingManager getBluetoothTrackingManager();

    BluetoothSerialManager getBluetoothSerialManager();

    BluetoothEventBus getBluetoothEventBus();

    MeterDataManager getMeterDataManager();

    DBBookingManager getDBBookingManager();

    NotificationEventBus getNotificationEventBus();

    // Returns the Context that ApplicationModule holds, which DriverApplication sets to the
    // application itself. The generated factory throws NullPointerException if the module was
    // built with a null Context, so a missing context fails here and not later at a use site.
    Context getApplicationContext();
}
