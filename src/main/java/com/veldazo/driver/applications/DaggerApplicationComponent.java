/*
 * Wires the app's object graph with Dagger. A Builder collects six modules, and the constructor
 * runs initialize and then initialize1, which link Provider and MembersInjector fields into one
 * dependency chain. The public methods either fill the injectable fields of objects created
 * elsewhere (dialogs, receivers, services) or return shared instances. No object is built during
 * wiring; each factory runs on its first get(). Scoped providers keep their first instance for the
 * component's lifetime, so caches, managers, event buses and service facades are shared by
 * everything that asks for them.
 */
package com.veldazo.driver.applications;

import android.content.Context;

import com.veldazo.driver.database.DataBaseModule;
import com.veldazo.driver.database.DataBaseModule_ProvideBookingDAOFactory;
import com.veldazo.driver.database.DataBaseModule_ProvideBookingManagerFactory;
import com.veldazo.driver.database.DataBaseModule_ProvideLocationDAOFactory;
import com.veldazo.driver.database.DataBaseModule_ProvideLocationManagerFactory;
import com.veldazo.driver.database.booking.BookingDAO;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.database.booking.DBBookingManagerImpl;
import com.veldazo.driver.database.booking.DBBookingManagerImpl_Factory;
import com.veldazo.driver.database.booking.DBBookingManagerImpl_MembersInjector;
import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.database.location.DBLocationManagerImpl;
import com.veldazo.driver.database.location.DBLocationManagerImpl_Factory;
import com.veldazo.driver.database.location.DBLocationManagerImpl_MembersInjector;
import com.veldazo.driver.database.location.LocationDAO;
import com.veldazo.driver.domain.CustomInterceptor;
import com.veldazo.driver.domain.DomainModule;
import com.veldazo.driver.domain.DomainModule_ProvideAPIServicesFactory;
import com.veldazo.driver.domain.DomainModule_ProvideBookingAPIsFactory;
import com.veldazo.driver.domain.DomainModule_ProvideBookingServicesFactory;
import com.veldazo.driver.domain.DomainModule_ProvideCustomInterceptorFactory;
import com.veldazo.driver.domain.DomainModule_ProvideDriverServicesFactory;
import com.veldazo.driver.domain.DomainModule_ProvideLocationAPIsFactory;
import com.veldazo.driver.domain.DomainModule_ProvideLocationServicesFactory;
import com.veldazo.driver.domain.DomainModule_ProvideMapAPIsFactory;
import com.veldazo.driver.domain.DomainModule_ProvideMapServicesFactory;
import com.veldazo.driver.domain.DomainModule_ProvideShiftAPIsFactory;
import com.veldazo.driver.domain.DomainModule_ProvideShiftServicesFactory;
import com.veldazo.driver.domain.RetrofitAPIService;
import com.veldazo.driver.domain.RetrofitAPIService_Factory;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.domain.services.BaseServices_MembersInjector;
import com.veldazo.driver.domain.services.booking.BookingAPIs;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.domain.services.booking.BookingServicesImpl;
import com.veldazo.driver.domain.services.booking.BookingServicesImpl_Factory;
import com.veldazo.driver.domain.services.booking.BookingServicesImpl_MembersInjector;
import com.veldazo.driver.domain.services.driver.DriverAPIs;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.driver.DriverServicesImpl;
import com.veldazo.driver.domain.services.driver.DriverServicesImpl_Factory;
import com.veldazo.driver.domain.services.driver.DriverServicesImpl_MembersInjector;
import com.veldazo.driver.domain.services.google.MapAPIs;
import com.veldazo.driver.domain.services.google.MapServices;
import com.veldazo.driver.domain.services.google.MapServicesImpl;
import com.veldazo.driver.domain.services.google.MapServicesImpl_Factory;
import com.veldazo.driver.domain.services.google.MapServicesImpl_MembersInjector;
import com.veldazo.driver.domain.services.location.LocationAPIs;
import com.veldazo.driver.domain.services.location.LocationServices;
import com.veldazo.driver.domain.services.location.LocationServicesImpl;
import com.veldazo.driver.domain.services.location.LocationServicesImpl_Factory;
import com.veldazo.driver.domain.services.location.LocationServicesImpl_MembersInjector;
import com.veldazo.driver.domain.services.shift.ShiftAPIs;
import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.domain.services.shift.ShiftServicesImpl;
import com.veldazo.driver.domain.services.shift.ShiftServicesImpl_Factory;
import com.veldazo.driver.domain.services.shift.ShiftServicesImpl_MembersInjector;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBusImpl_Factory;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManagerImpl;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManagerImpl_Factory;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManagerImpl_MembersInjector;
import com.veldazo.driver.managers.BluetoothManager.BluetoothStateReceiver;
import com.veldazo.driver.managers.BluetoothManager.BluetoothStateReceiver_MembersInjector;
import com.veldazo.driver.managers.ManagerModule;
import com.veldazo.driver.managers.ManagerModule_ProvideBluetoothSerialManagerFactory;
import com.veldazo.driver.managers.ManagerModule_ProvideBluetoothTrackingManagerFactory;
import com.veldazo.driver.managers.ManagerModule_ProvideConnectionEventBusFactory;
import com.veldazo.driver.managers.ManagerModule_ProvideGSMSignalManagerFactory;
import com.veldazo.driver.managers.ManagerModule_ProvideNetworkTrackingManagerFactory;
import com.veldazo.driver.managers.ManagerModule_ProvideTripEventBusFactory;
import com.veldazo.driver.managers.ManagerModule_ProvideTripManagerFactory;
import com.veldazo.driver.managers.ManagerModule_ProvideWifiSignalManagerFactory;
import com.veldazo.driver.managers.ManagerModule_ProvidesBluetoothEventBusFactory;
import com.veldazo.driver.managers.ManagerModule_ProvidesMeterDataManagerFactory;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManager;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManagerImpl;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManagerImpl_Factory;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManagerImpl_MembersInjector;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManager;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManagerImpl;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManagerImpl_Factory;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManagerImpl_MembersInjector;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBusImpl_Factory;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalChangedReceiver;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalChangedReceiver_MembersInjector;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManager;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManagerImpl;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManagerImpl_Factory;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManagerImpl_MembersInjector;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManagerImpl;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManagerImpl_Factory;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManagerImpl_MembersInjector;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManagerImpl;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManagerImpl_Factory;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManagerImpl_MembersInjector;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBusImpl_Factory;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.managers.TripManager.TripManagerImpl;
import com.veldazo.driver.managers.TripManager.TripManagerImpl_Factory;
import com.veldazo.driver.managers.TripManager.TripManagerImpl_MembersInjector;
import com.veldazo.driver.memories.CacheManager;
import com.veldazo.driver.memories.CacheModule;
import com.veldazo.driver.memories.CacheModule_ProvideCacheManagerFactory;
import com.veldazo.driver.memories.CacheModule_ProvideCarSessionManagerFactory;
import com.veldazo.driver.memories.CacheModule_ProvideCurrentBookingSessionManagerFactory;
import com.veldazo.driver.memories.CacheModule_ProvideCurrentLocationSessionManagerFactory;
import com.veldazo.driver.memories.CacheModule_ProvideGCMTokenMemoryCacheFactory;
import com.veldazo.driver.memories.CacheModule_ProvideGemificationMemoryCacheFactory;
import com.veldazo.driver.memories.CacheModule_ProvideGrandTripCounterMemoryCacheFactory;
import com.veldazo.driver.memories.CacheModule_ProvideLanguageManagerFactory;
import com.veldazo.driver.memories.CacheModule_ProvideRiderSessionManagerFactory;
import com.veldazo.driver.memories.CacheModule_ProvideServerTimeMemoryCacheFactory;
import com.veldazo.driver.memories.CacheModule_ProvideShiftMemoryCacheFactory;
import com.veldazo.driver.memories.CacheModule_ProvideTwoStepBookingMemoryCacheFactory;
import com.veldazo.driver.memories.CacheModule_ProvideUserMemoryCacheFactory;
import com.veldazo.driver.memories.CacheModule_ProvideVersionMemoryCacheFactory;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.GCMTokenMemoryCache;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.memories.RiderMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBusImpl_Factory;
import com.veldazo.driver.services.GCMNotification.GCMListenerService;
import com.veldazo.driver.services.GCMNotification.GCMListenerService_MembersInjector;
import com.veldazo.driver.services.GCMNotification.GCMRegistrationService;
import com.veldazo.driver.services.GCMNotification.GCMRegistrationService_MembersInjector;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManager;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManagerImpl;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManagerImpl_Factory;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManagerImpl_MembersInjector;
import com.veldazo.driver.services.ServiceModule;
import com.veldazo.driver.services.ServiceModule_ProvideFireBaseBookingManagerFactory;
import com.veldazo.driver.services.ServiceModule_ProvideFireBaseCurrentShiftManagerFactory;
import com.veldazo.driver.services.ServiceModule_ProvideFireBaseGamificationFactory;
import com.veldazo.driver.services.ServiceModule_ProvideLocationHistoryManagerFactory;
import com.veldazo.driver.services.ServiceModule_ProvideNotificationEventBusFactory;
import com.veldazo.driver.services.ServiceModule_ProvideRiderBookingManagerFactory;
import com.veldazo.driver.services.ServiceModule_ProvideSynchronizeLocationManagerFactory;
import com.veldazo.driver.services.booking.SyncBookingService;
import com.veldazo.driver.services.booking.SyncBookingService_MembersInjector;
import com.veldazo.driver.services.booking.SyncMisMatchBookingService;
import com.veldazo.driver.services.booking.SyncMisMatchBookingService_MembersInjector;
import com.veldazo.driver.services.firebases.FireBaseService;
import com.veldazo.driver.services.firebases.FireBaseService_MembersInjector;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManager;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManagerImpl;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManagerImpl_Factory;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManagerImpl_MembersInjector;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManager;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManagerImpl;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManagerImpl_Factory;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManagerImpl_MembersInjector;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamification;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamificationImpl;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamificationImpl_Factory;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamificationImpl_MembersInjector;
import com.veldazo.driver.services.firebases.FirebaseVersion.FireBaseVersionService;
import com.veldazo.driver.services.firebases.FirebaseVersion.FireBaseVersionService_MembersInjector;
import com.veldazo.driver.services.location.LocationHistoryService;
import com.veldazo.driver.services.location.LocationHistoryService_MembersInjector;
import com.veldazo.driver.services.location.LocationTrackingService;
import com.veldazo.driver.services.location.LocationTrackingService_MembersInjector;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManager;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManagerImpl;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManagerImpl_Factory;
import com.veldazo.driver.services.location.instancelocation.InstanceLocationManagerImpl_MembersInjector;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManager;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManagerImpl;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManagerImpl_Factory;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManagerImpl_MembersInjector;
import com.veldazo.driver.services.location.manager.LocationTrackingManagerImpl;
import com.veldazo.driver.services.location.manager.LocationTrackingManagerImpl_Factory;
import com.veldazo.driver.services.location.manager.LocationTrackingManagerImpl_MembersInjector;
import com.veldazo.driver.uis.Dialogs.DialogCancelRide.DialogCancelRide;
import com.veldazo.driver.uis.Dialogs.DialogCancelRide.DialogCancelRide_MembersInjector;
import com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode.DialogConfirmPassCode;
import com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode.DialogConfirmPassCode_MembersInjector;
import com.veldazo.driver.uis.Dialogs.DialogConfirmStopTrip.DialogConfirmStopTrip;
import com.veldazo.driver.uis.Dialogs.DialogConfirmStopTrip.DialogConfirmStopTrip_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding one Provider per bound type and one MembersInjector
 * per injectable class. Every field is written once, during construction, and only read afterwards
 * by the inject methods and getters.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root of the graph: many factories below capture this provider, so it is assigned first in
   * initialize. It is wrapped so that every consumer shares one Context.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<CacheManager> provideCacheManagerProvider;
  private Provider<CarMemoryCache> provideCarSessionManagerProvider;
  private Provider<CurrentBookingMemoryCache>
      provideCurrentBookingSessionManagerProvider;
  private Provider<TwoStepBookingMemoryCache>
      provideTwoStepBookingMemoryCacheProvider;
  private Provider<CurrentLocationMemoryCache>
      provideCurrentLocationSessionManagerProvider;
  private Provider<RiderMemoryCache> provideRiderSessionManagerProvider;
  private Provider<LanguageMemoryCache> provideLanguageManagerProvider;
  private Provider<UserMemoryCache> provideUserMemoryCacheProvider;
  private Provider<ShiftMemoryCache> provideShiftMemoryCacheProvider;
  private Provider<GCMTokenMemoryCache> provideGCMTokenMemoryCacheProvider;
  private Provider<ServerTimeMemoryCache>
      provideServerTimeMemoryCacheProvider;
  private Provider<GrandTripCounterMemoryCache>
      provideGrandTripCounterMemoryCacheProvider;
  private Provider<VersionMemoryCache> provideVersionMemoryCacheProvider;
  private Provider<GamificationMemoryCache>
      provideGemificationMemoryCacheProvider;
  private Provider<CustomInterceptor> provideCustomInterceptorProvider;
  /**
   * The one provider in the network chain with no scope, so it holds no instance itself. Only the
   * CustomInterceptor it is built from is shared.
   */
  private Provider<RetrofitAPIService> retrofitAPIServiceProvider;
  private Provider<DriverAPIs> provideAPIServicesProvider;
  private MembersInjector<DriverServicesImpl> driverServicesImplMembersInjector;
  /**
   * An unscoped Impl provider builds a fresh object on each get(). The scoped interface provider
   * that wraps it caches the result, so callers all see one instance.
   */
  private Provider<DriverServicesImpl> driverServicesImplProvider;
  private Provider<DriverServices> provideDriverServicesProvider;
  private Provider<BookingAPIs> provideBookingAPIsProvider;
  private MembersInjector<BookingServicesImpl>
      bookingServicesImplMembersInjector;
  private Provider<BookingServicesImpl> bookingServicesImplProvider;
  private Provider<BookingServices> provideBookingServicesProvider;
  private Provider<ShiftAPIs> provideShiftAPIsProvider;
  private MembersInjector<ShiftServicesImpl> shiftServicesImplMembersInjector;
  private Provider<ShiftServicesImpl> shiftServicesImplProvider;
  private Provider<ShiftServices> provideShiftServicesProvider;
  private Provider<MapAPIs> provideMapAPIsProvider;
  private MembersInjector<MapServicesImpl> mapServicesImplMembersInjector;
  private Provider<MapServicesImpl> mapServicesImplProvider;
  private Provider<MapServices> provideMapServicesProvider;
  /**
   * Dialogs, receivers and services are not constructed by this component, so they only get a
   * MembersInjector. The matching inject method uses it on an instance the caller already holds.
   */
  private MembersInjector<DialogConfirmStopTrip>
      dialogConfirmStopTripMembersInjector;
  private Provider<LocationAPIs> provideLocationAPIsProvider;
  private MembersInjector<LocationServicesImpl>
      locationServicesImplMembersInjector;
  private Provider<LocationServicesImpl> locationServicesImplProvider;
  private Provider<LocationServices> provideLocationServicesProvider;
  private MembersInjector<SyncBookingService> syncBookingServiceMembersInjector;
  private MembersInjector<SyncMisMatchBookingService>
      syncMisMatchBookingServiceMembersInjector;
  private Provider<NetworkStatusEventBus> provideConnectionEventBusProvider;
  private MembersInjector<NetworkTrackingManagerImpl>
      networkTrackingManagerImplMembersInjector;
  private Provider<NetworkTrackingManagerImpl>
      networkTrackingManagerImplProvider;
  private Provider<NetworkTrackingManager> provideNetworkTrackingManagerProvider;
  private MembersInjector<WifiSignalManagerImpl>
      wifiSignalManagerImplMembersInjector;
  private Provider<WifiSignalManagerImpl> wifiSignalManagerImplProvider;
  private Provider<WifiSignalManager> provideWifiSignalManagerProvider;
  private MembersInjector<DialogConfirmPassCode>
      dialogConfirmPassCodeMembersInjector;
  private MembersInjector<TripManagerImpl> tripManagerImplMembersInjector;
  private Provider<TripManagerImpl> tripManagerImplProvider;
  private Provider<TripManager> provideTripManagerProvider;
  private MembersInjector<DialogCancelRide> dialogCancelRideMembersInjector;
  private MembersInjector<WifiSignalChangedReceiver>
      wifiSignalChangedReceiverMembersInjector;
  private MembersInjector<BluetoothTrackingManagerImpl>
      bluetoothTrackingManagerImplMembersInjector;
  private Provider<BluetoothTrackingManagerImpl>
      bluetoothTrackingManagerImplProvider;
  private Provider<BluetoothTrackingManager>
      provideBluetoothTrackingManagerProvider;
  private MembersInjector<MeterDataManagerImpl> meterDataManagerImplMembersInjector;
  private Provider<MeterDataManagerImpl> meterDataManagerImplProvider;
  private Provider<MeterDataManager> providesMeterDataManagerProvider;
  private Provider<BluetoothEventBus> providesBluetoothEventBusProvider;
  private MembersInjector<BluetoothSerialManagerImpl>
      bluetoothSerialManagerImplMembersInjector;
  private Provider<BluetoothSerialManagerImpl> bluetoothSerialManagerImplProvider;
  private Provider<BluetoothSerialManager> provideBluetoothSerialManagerProvider;
  private MembersInjector<BluetoothStateReceiver>
      bluetoothStateReceiverMembersInjector;
  private Provider<FireBaseBookingManager> provideFireBaseBookingManagerProvider;
  private Provider<FireBaseCurrentShiftManager>
      provideFireBaseCurrentShiftManagerProvider;
  private Provider<FireBaseGamification> provideFireBaseGamificationProvider;
  private MembersInjector<FireBaseService> fireBaseServiceMembersInjector;
  private Provider<LocationDAO> provideLocationDAOProvider;
  private Provider<DBLocationManager> provideLocationManagerProvider;
  private Provider<LocationHistoryManager> provideLocationHistoryManagerProvider;
  private MembersInjector<LocationHistoryService>
      locationHistoryServiceMembersInjector;
  /**
   * Typed as the interface and filled from InstanceLocationManagerImpl through the service module.
   * It is scoped, so the tracking manager always receives the same object.
   */
  private Provider<InstanceLocationManager> provideSynchronizeLocationManagerProvider;
  private MembersInjector<LocationTrackingService>
      locationTrackingServiceMembersInjector;
  private Provider<NotificationEventBus> provideNotificationEventBusProvider;
  private Provider<RiderBookingManager> provideRiderBookingManagerProvider;
  private MembersInjector<GCMListenerService> gCMListenerServiceMembersInjector;
  private MembersInjector<GCMRegistrationService>
      gCMRegistrationServiceMembersInjector;
  private MembersInjector<FireBaseBookingManagerImpl>
      fireBaseBookingManagerImplMembersInjector;
  private Provider<FireBaseBookingManagerImpl> fireBaseBookingManagerImplProvider;
  private MembersInjector<FireBaseCurrentShiftManagerImpl>
      fireBaseCurrentShiftManagerImplMembersInjector;
  private Provider<FireBaseCurrentShiftManagerImpl>
      fireBaseCurrentShiftManagerImplProvider;
  private MembersInjector<FireBaseGamificationImpl>
      fireBaseGamificationImplMembersInjector;
  private Provider<FireBaseGamificationImpl> fireBaseGamificationImplProvider;
  private Provider<BookingDAO> provideBookingDAOProvider;
  private MembersInjector<DBBookingManagerImpl> dBBookingManagerImplMembersInjector;
  private Provider<DBBookingManagerImpl> dBBookingManagerImplProvider;
  private Provider<DBBookingManager> provideBookingManagerProvider;
  private Provider<TripEventBus> provideTripEventBusProvider;
  private MembersInjector<InstanceLocationManagerImpl>
      instanceLocationManagerImplMembersInjector;
  private Provider<InstanceLocationManagerImpl> instanceLocationManagerImplProvider;
  private MembersInjector<LocationTrackingManagerImpl>
      locationTrackingManagerImplMembersInjector;
  /**
   * Has no scoped interface binding and no getter. LocationTrackingService is its only reader.
   */
  private Provider<LocationTrackingManagerImpl> locationTrackingManagerImplProvider;
  private MembersInjector<DBLocationManagerImpl> dBLocationManagerImplMembersInjector;
  private Provider<DBLocationManagerImpl> dBLocationManagerImplProvider;
  private MembersInjector<RiderBookingManagerImpl>
      riderBookingManagerImplMembersInjector;
  private Provider<RiderBookingManagerImpl> riderBookingManagerImplProvider;
  private MembersInjector<LocationHistoryManagerImpl>
      locationHistoryManagerImplMembersInjector;
  private Provider<LocationHistoryManagerImpl> locationHistoryManagerImplProvider;
  /**
   * Supertype injector for BaseServices, holding only the application Context provider. The
   * booking, driver, location, shift and map Impl injectors take it as their first argument, so
   * the inherited field is filled as well.
   */
  private MembersInjector<BaseServices> baseServicesMembersInjector;
  private MembersInjector<FireBaseVersionService>
      fireBaseVersionServiceMembersInjector;
  private MembersInjector<GSMSignalManagerImpl>
      gSMSignalManagerImplMembersInjector;
  private Provider<GSMSignalManagerImpl> gSMSignalManagerImplProvider;
  private Provider<GSMSignalManager> provideGSMSignalManagerProvider;

  /**
   * Private, so the only way in is Builder.build(). That method has already rejected missing
   * required modules and defaulted the rest before any factory reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null builder fails on
    // the first builder field read in initialize.
    assert builder != null;
    initialize(builder);
    // Must run after initialize, because it reads fields assigned there. These include the
    // context, booking-services, retrofit, base-services, booking-manager and connection-bus
    // providers. Reversing the two calls would pass null providers into these factories, since
    // unassigned Java fields are null.
    initialize1(builder);
  }

  /**
   * Entry point. Callers must set at least applicationModule and dataBaseModule before build(), or
   * build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Links the first part of the graph. Each create() call captures the field values present at
   * that moment, so a new binding must be placed after every field it passes in. Nothing is
   * instantiated here; all work waits for the first get() or injectMembers().
   */
  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first result of the module's context method, so every later get()
    // in this component returns that same Context object.
    this.provideApplicationContextProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));
    // Scoped cache built from the application Context. The stop-trip, pass-code and cancel-ride
    // dialogs, the trip, meter, booking, driver and map code all receive this one object, so they
    // read and write the same booking session.
    this.provideCurrentBookingSessionManagerProvider =
        ScopedProvider.create(
            CacheModule_ProvideCurrentBookingSessionManagerFactory.create(
                builder.cacheModule, provideApplicationContextProvider));
    // Unlike the booking cache, this module method takes no Context. The scoped wrapper still
    // makes it a single shared instance.
    this.provideCurrentLocationSessionManagerProvider =
        ScopedProvider.create(
            CacheModule_ProvideCurrentLocationSessionManagerFactory.create(
                builder.cacheModule));
    // The do-nothing first argument stands for the dialog's superclass, so nothing is injected
    // there. Only the two session caches are set on the dialog.
    this.dialogConfirmStopTripMembersInjector =
        DialogConfirmStopTrip_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCurrentBookingSessionManagerProvider,
            provideCurrentLocationSessionManagerProvider);
    // Built early because several service injectors below take it as their supertype injector, and
    // it must exist before they capture it.
    this.baseServicesMembersInjector =
        BaseServices_MembersInjector.create(provideApplicationContextProvider);
    // Assigned before the interceptor, because the interceptor's factory captures this field at
    // create() time.
    this.provideUserMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideUserMemoryCacheFactory.create(
                builder.cacheModule));
    // Shared interceptor built from the Context and the user cache. Every RetrofitAPIService that
    // the unscoped provider below builds receives this same instance.
    this.provideCustomInterceptorProvider =
        ScopedProvider.create(
            DomainModule_ProvideCustomInterceptorFactory.create(
                builder.domainModule,
                provideApplicationContextProvider,
                provideUserMemoryCacheProvider));
    // Unscoped. Each scoped API provider that wraps it (booking, driver, shift and map) asks it
    // for one new RetrofitAPIService on its own first get(). The unscoped LocationAPIs provider
    // asks again on every get().
    this.retrofitAPIServiceProvider =
        RetrofitAPIService_Factory.create(provideCustomInterceptorProvider);
    // Scoped, so the module method and the RetrofitAPIService it receives run once, on the first
    // request for BookingAPIs.
    this.provideBookingAPIsProvider =
        ScopedProvider.create(
            DomainModule_ProvideBookingAPIsFactory.create(
                builder.domainModule, retrofitAPIServiceProvider));
    this.provideCarSessionManagerProvider =
        ScopedProvider.create(
            CacheModule_ProvideCarSessionManagerFactory.create(
                builder.cacheModule));
    this.provideShiftMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideShiftMemoryCacheFactory.create(
                builder.cacheModule));
    // DataBaseModule has no default in the Builder, so this factory always uses the module the
    // caller supplied.
    this.provideBookingDAOProvider =
        ScopedProvider.create(
            DataBaseModule_ProvideBookingDAOFactory.create(
                builder.dataBaseModule));
    // Injects the DAO plus the car, user and shift caches into a DBBookingManagerImpl. The next
    // two statements turn it into a factory and then a scoped interface binding; most Impl types
    // in this component follow that same three-step pattern.
    this.dBBookingManagerImplMembersInjector =
        DBBookingManagerImpl_MembersInjector.create(
            provideBookingDAOProvider,
            provideCarSessionManagerProvider,
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider);
    // Calls the no-argument constructor, then runs the injector above on the new instance. Each
    // get() yields a fresh object.
    this.dBBookingManagerImplProvider =
        DBBookingManagerImpl_Factory.create(
            dBBookingManagerImplMembersInjector);
    // Shared DBBookingManager. It must be assigned before the booking, trip, meter, bluetooth,
    // shift, sync and firebase shift injectors that capture it.
    this.provideBookingManagerProvider =
        ScopedProvider.create(
            DataBaseModule_ProvideBookingManagerFactory.create(
                builder.dataBaseModule, dBBookingManagerImplProvider));
    // The first argument is the BaseServices supertype injector, so the inherited Context is set
    // along with the seven booking dependencies.
    this.bookingServicesImplMembersInjector =
        BookingServicesImpl_MembersInjector.create(
            baseServicesMembersInjector,
            provideBookingAPIsProvider,
            provideCarSessionManagerProvider,
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider,
            provideCurrentLocationSessionManagerProvider,
            provideCurrentBookingSessionManagerProvider,
            provideBookingManagerProvider);
    // Unscoped factory for the Impl; it is read only by the scoped interface binding on the next
    // statement.
    this.bookingServicesImplProvider =
        BookingServicesImpl_Factory.create(
            bookingServicesImplMembersInjector);
    // Single BookingServices for the component. The trip, meter, bluetooth, rider booking and both
    // sync services all receive this instance.
    this.provideBookingServicesProvider =
        ScopedProvider.create(
            DomainModule_ProvideBookingServicesFactory.create(
                builder.domainModule, bookingServicesImplProvider));
    // Two-step booking cache, assigned here because the trip manager is the first injector below
    // that needs it.
    this.provideTwoStepBookingMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideTwoStepBookingMemoryCacheFactory.create(
                builder.cacheModule));
    // TripEventBusImpl_Factory.create() takes no arguments, so the bus depends on nothing else.
    // The scope makes one bus that the trip manager and getTripEventBus() callers share.
    this.provideTripEventBusProvider =
        ScopedProvider.create(
            ManagerModule_ProvideTripEventBusFactory.create(
                builder.managerModule, TripEventBusImpl_Factory.create()));
    // TripManagerImpl receives nine dependencies. Worked chain: the first getTripManager() call
    // makes the scoped wrapper call the module factory, which gets a new TripManagerImpl from the
    // factory below. Injecting it calls get() on each of the nine providers, which in turn builds
    // BookingServices, BookingAPIs, one RetrofitAPIService and the CustomInterceptor if they do
    // not exist yet.
    this.tripManagerImplMembersInjector =
        TripManagerImpl_MembersInjector.create(
            provideApplicationContextProvider,
            provideBookingServicesProvider,
            provideCarSessionManagerProvider,
            provideCurrentBookingSessionManagerProvider,
            provideTwoStepBookingMemoryCacheProvider,
            provideCurrentLocationSessionManagerProvider,
            provideBookingManagerProvider,
            provideShiftMemoryCacheProvider,
            provideTripEventBusProvider);
    // Builds a new TripManagerImpl per get(); only the scoped binding below reads it.
    this.tripManagerImplProvider =
        TripManagerImpl_Factory.create(tripManagerImplMembersInjector);
    // Scoped trip manager read by the pass-code and cancel-ride dialogs, MeterDataManagerImpl and
    // FireBaseCurrentShiftManagerImpl, so they all share one object.
    this.provideTripManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideTripManagerFactory.create(
                builder.managerModule, tripManagerImplProvider));
    // Placed after the trip manager binding, which it captures together with the current booking
    // cache.
    this.dialogConfirmPassCodeMembersInjector =
        DialogConfirmPassCode_MembersInjector.create(
            MembersInjectors.noOp(),
            provideTripManagerProvider,
            provideCurrentBookingSessionManagerProvider);
    // The cancel-ride dialog gets the trip manager plus the car and current booking caches, all
    // already assigned.
    this.dialogCancelRideMembersInjector =
        DialogCancelRide_MembersInjector.create(
            MembersInjectors.noOp(),
            provideTripManagerProvider,
            provideCarSessionManagerProvider,
            provideCurrentBookingSessionManagerProvider);
    // Bus for connection status. NetworkStatusEventBusImpl_Factory takes no providers, and the
    // scope means the Wi-Fi and GSM managers receive the same bus that getNetworkStatusEventBus()
    // returns.
    this.provideConnectionEventBusProvider =
        ScopedProvider.create(
            ManagerModule_ProvideConnectionEventBusFactory.create(
                builder.managerModule,
                NetworkStatusEventBusImpl_Factory.create()));
    // Needs only the user cache. BluetoothTrackingManagerImpl below uses the same injector shape.
    this.networkTrackingManagerImplMembersInjector =
        NetworkTrackingManagerImpl_MembersInjector.create(
            provideUserMemoryCacheProvider);
    this.networkTrackingManagerImplProvider =
        NetworkTrackingManagerImpl_Factory.create(
            networkTrackingManagerImplMembersInjector);
    this.provideNetworkTrackingManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideNetworkTrackingManagerFactory.create(
                builder.managerModule, networkTrackingManagerImplProvider));
    // The Wi-Fi manager gets the context, the shared connection bus and the network tracking
    // manager. GSMSignalManagerImpl in initialize1 takes the same three.
    this.wifiSignalManagerImplMembersInjector =
        WifiSignalManagerImpl_MembersInjector.create(
            provideApplicationContextProvider,
            provideConnectionEventBusProvider,
            provideNetworkTrackingManagerProvider);
    this.wifiSignalManagerImplProvider =
        WifiSignalManagerImpl_Factory.create(
            wifiSignalManagerImplMembersInjector);
    this.provideWifiSignalManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideWifiSignalManagerFactory.create(
                builder.managerModule, wifiSignalManagerImplProvider));
    // The receiver gets the scoped WifiSignalManager, so it sees the same instance that
    // getWifiSignalManager() returns.
    this.wifiSignalChangedReceiverMembersInjector =
        WifiSignalChangedReceiver_MembersInjector.create(
            MembersInjectors.noOp(),
            provideWifiSignalManagerProvider);
    // Single-dependency injector, like the network tracking one above.
    this.bluetoothTrackingManagerImplMembersInjector =
        BluetoothTrackingManagerImpl_MembersInjector.create(
            provideUserMemoryCacheProvider);
    this.bluetoothTrackingManagerImplProvider =
        BluetoothTrackingManagerImpl_Factory.create(
            bluetoothTrackingManagerImplMembersInjector);
    this.provideBluetoothTrackingManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideBluetoothTrackingManagerFactory.create(
                builder.managerModule, bluetoothTrackingManagerImplProvider));
    // Takes the trip manager and booking services, so it must follow both assignments. Its scoped
    // result is later handed to the bluetooth serial manager.
    this.meterDataManagerImplMembersInjector =
        MeterDataManagerImpl_MembersInjector.create(
            provideTripManagerProvider,
            provideCarSessionManagerProvider,
            provideCurrentBookingSessionManagerProvider,
            provideTwoStepBookingMemoryCacheProvider,
            provideBookingManagerProvider,
            provideCurrentLocationSessionManagerProvider,
            provideBookingServicesProvider);
    // Unscoped Impl factory wrapped by the scoped providesMeterDataManagerProvider on the next
    // statement.
    this.meterDataManagerImplProvider =
        MeterDataManagerImpl_Factory.create(meterDataManagerImplMembersInjector);
    this.providesMeterDataManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvidesMeterDataManagerFactory.create(
                builder.managerModule, meterDataManagerImplProvider));
    // Bus with no dependencies of its own, shared by BluetoothSerialManagerImpl and
    // getBluetoothEventBus() callers.
    this.providesBluetoothEventBusProvider =
        ScopedProvider.create(
            ManagerModule_ProvidesBluetoothEventBusFactory.create(
                builder.managerModule, BluetoothEventBusImpl_Factory.create()));
    this.provideGrandTripCounterMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideGrandTripCounterMemoryCacheFactory.create(
                builder.cacheModule));
    // Largest injector here, with ten dependencies. They include the meter data manager, the
    // bluetooth event bus and tracking manager, the grand trip counter and booking services, all
    // assigned above.
    this.bluetoothSerialManagerImplMembersInjector =
        BluetoothSerialManagerImpl_MembersInjector.create(
            provideApplicationContextProvider,
            providesMeterDataManagerProvider,
            provideCarSessionManagerProvider,
            providesBluetoothEventBusProvider,
            provideBluetoothTrackingManagerProvider,
            provideShiftMemoryCacheProvider,
            provideBookingManagerProvider,
            provideBookingServicesProvider,
            provideCurrentLocationSessionManagerProvider,
            provideGrandTripCounterMemoryCacheProvider);
    // New BluetoothSerialManagerImpl per get(); only the scoped binding below calls it.
    this.bluetoothSerialManagerImplProvider =
        BluetoothSerialManagerImpl_Factory.create(
            bluetoothSerialManagerImplMembersInjector);
    this.provideBluetoothSerialManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideBluetoothSerialManagerFactory.create(
                builder.managerModule, bluetoothSerialManagerImplProvider));
    // The state receiver gets both bluetooth managers. Since both are scoped, it works with the
    // same objects the component getters return.
    this.bluetoothStateReceiverMembersInjector =
        BluetoothStateReceiver_MembersInjector.create(
            MembersInjectors.noOp(),
            provideBluetoothTrackingManagerProvider,
            provideBluetoothSerialManagerProvider);
    // Scoped DriverAPIs backed by its own RetrofitAPIService. DriverServicesImpl is its only
    // reader.
    this.provideAPIServicesProvider =
        ScopedProvider.create(
            DomainModule_ProvideAPIServicesFactory.create(
                builder.domainModule, retrofitAPIServiceProvider));
    // GCM token cache, shared between DriverServicesImpl and the registration service.
    this.provideGCMTokenMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideGCMTokenMemoryCacheFactory.create(
                builder.cacheModule));
    // Server time cache; DriverServicesImpl is the only injector that reads it.
    this.provideServerTimeMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideServerTimeMemoryCacheFactory.create(
                builder.cacheModule));
    // Besides the BaseServices supertype injector, this takes seven dependencies, including the
    // GCM token and server time caches assigned just above.
    this.driverServicesImplMembersInjector =
        DriverServicesImpl_MembersInjector.create(
            baseServicesMembersInjector,
            provideAPIServicesProvider,
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider,
            provideCarSessionManagerProvider,
            provideGCMTokenMemoryCacheProvider,
            provideCurrentBookingSessionManagerProvider,
            provideServerTimeMemoryCacheProvider);
    // Unscoped Impl factory; the scoped driver services binding below is its only caller.
    this.driverServicesImplProvider =
        DriverServicesImpl_Factory.create(driverServicesImplMembersInjector);
    this.provideDriverServicesProvider =
        ScopedProvider.create(
            DomainModule_ProvideDriverServicesFactory.create(
                builder.domainModule, driverServicesImplProvider));
    // The firebase booking manager uses only the context and session caches, with no network or
    // database provider.
    this.fireBaseBookingManagerImplMembersInjector =
        FireBaseBookingManagerImpl_MembersInjector.create(
            provideApplicationContextProvider,
            provideCarSessionManagerProvider,
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider,
            provideCurrentBookingSessionManagerProvider);
    // Each get() builds and injects a new FireBaseBookingManagerImpl; the scoped binding below
    // keeps one.
    this.fireBaseBookingManagerImplProvider =
        FireBaseBookingManagerImpl_Factory.create(
            fireBaseBookingManagerImplMembersInjector);
    this.provideFireBaseBookingManagerProvider =
        ScopedProvider.create(
            ServiceModule_ProvideFireBaseBookingManagerFactory.create(
                builder.serviceModule, fireBaseBookingManagerImplProvider));
    // Needs the booking manager, the two-step cache and the trip manager, so it is placed after
    // all three.
    this.fireBaseCurrentShiftManagerImplMembersInjector =
        FireBaseCurrentShiftManagerImpl_MembersInjector.create(
            provideApplicationContextProvider,
            provideCarSessionManagerProvider,
            provideCurrentBookingSessionManagerProvider,
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider,
            provideBookingManagerProvider,
            provideTwoStepBookingMemoryCacheProvider,
            provideTripManagerProvider);
    // Unscoped Impl factory read only by the scoped firebase shift binding.
    this.fireBaseCurrentShiftManagerImplProvider =
        FireBaseCurrentShiftManagerImpl_Factory.create(
            fireBaseCurrentShiftManagerImplMembersInjector);
    this.provideFireBaseCurrentShiftManagerProvider =
        ScopedProvider.create(
            ServiceModule_ProvideFireBaseCurrentShiftManagerFactory.create(
                builder.serviceModule,
                fireBaseCurrentShiftManagerImplProvider));
    // Assigned right before its only injector here, FireBaseGamificationImpl. It is also returned
    // by getGemificationMemoryCache().
    this.provideGemificationMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideGemificationMemoryCacheFactory.create(
                builder.cacheModule));
    // Needs only three caches: user, shift and the gamification cache above.
    this.fireBaseGamificationImplMembersInjector =
        FireBaseGamificationImpl_MembersInjector.create(
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider,
            provideGemificationMemoryCacheProvider);
    // Unscoped factory feeding the scoped firebase gamification binding.
    this.fireBaseGamificationImplProvider =
        FireBaseGamificationImpl_Factory.create(
            fireBaseGamificationImplMembersInjector);
    this.provideFireBaseGamificationProvider =
        ScopedProvider.create(
            ServiceModule_ProvideFireBaseGamificationFactory.create(
                builder.serviceModule, fireBaseGamificationImplProvider));
    // FireBaseService gets driver services, the user cache and all three firebase managers. Each
    // manager is scoped, so repeated service injections reuse them.
    this.fireBaseServiceMembersInjector =
        FireBaseService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideDriverServicesProvider,
            provideUserMemoryCacheProvider,
            provideFireBaseBookingManagerProvider,
            provideFireBaseCurrentShiftManagerProvider,
            provideFireBaseGamificationProvider);
    // Location DAO from the caller-supplied DataBaseModule, shared by the location database
    // manager.
    this.provideLocationDAOProvider =
        ScopedProvider.create(
            DataBaseModule_ProvideLocationDAOFactory.create(
                builder.dataBaseModule));
    // The location database manager needs the shift cache and the DAO, so it follows both.
    this.dBLocationManagerImplMembersInjector =
        DBLocationManagerImpl_MembersInjector.create(
            provideShiftMemoryCacheProvider,
            provideLocationDAOProvider);
    // Unscoped Impl factory; the scoped DBLocationManager binding is its only caller.
    this.dBLocationManagerImplProvider =
        DBLocationManagerImpl_Factory.create(
            dBLocationManagerImplMembersInjector);
    this.provideLocationManagerProvider =
        ScopedProvider.create(
            DataBaseModule_ProvideLocationManagerFactory.create(
                builder.dataBaseModule, dBLocationManagerImplProvider));
    // Not scoped, so every get() calls the module method with a fresh RetrofitAPIService. Its only
    // reader is LocationServicesImpl, which is built once through the scoped LocationServices
    // binding, so in this wiring it runs once per component.
    this.provideLocationAPIsProvider =
        DomainModule_ProvideLocationAPIsFactory.create(
            builder.domainModule, retrofitAPIServiceProvider);
    // Takes the BaseServices supertype injector and the location APIs only.
    this.locationServicesImplMembersInjector =
        LocationServicesImpl_MembersInjector.create(
            baseServicesMembersInjector,
            provideLocationAPIsProvider);
    // Unscoped Impl factory wrapped by the scoped LocationServices binding below.
    this.locationServicesImplProvider =
        LocationServicesImpl_Factory.create(
            locationServicesImplMembersInjector);
    this.provideLocationServicesProvider =
        ScopedProvider.create(
            DomainModule_ProvideLocationServicesFactory.create(
                builder.domainModule, locationServicesImplProvider));
    // The location history manager combines the network-backed LocationServices with the local
    // DBLocationManager. Both are scoped, so it shares them with other readers.
    this.locationHistoryManagerImplMembersInjector =
        LocationHistoryManagerImpl_MembersInjector.create(
            provideLocationServicesProvider,
            provideLocationManagerProvider);
    // Unscoped Impl factory; only the scoped history manager binding below calls it.
    this.locationHistoryManagerImplProvider =
        LocationHistoryManagerImpl_Factory.create(
            locationHistoryManagerImplMembersInjector);
    this.provideLocationHistoryManagerProvider =
        ScopedProvider.create(
            ServiceModule_ProvideLocationHistoryManagerFactory.create(
                builder.serviceModule, locationHistoryManagerImplProvider));
    // The history service gets the shift cache, the database manager and the history manager, all
    // assigned just above.
    this.locationHistoryServiceMembersInjector =
        LocationHistoryService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideShiftMemoryCacheProvider,
            provideLocationManagerProvider,
            provideLocationHistoryManagerProvider);
    // Besides the current booking and language caches, this is the only CacheModule binding that
    // needs the Context. It is assigned here, just before its first reader.
    this.provideCacheManagerProvider =
        ScopedProvider.create(
            CacheModule_ProvideCacheManagerFactory.create(
                builder.cacheModule, provideApplicationContextProvider));
    // Seven dependencies, mixing the cache manager, the network-backed LocationServices, the local
    // location database and four session caches.
    this.instanceLocationManagerImplMembersInjector =
        InstanceLocationManagerImpl_MembersInjector.create(
            provideCacheManagerProvider,
            provideLocationServicesProvider,
            provideLocationManagerProvider,
            provideCarSessionManagerProvider,
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider,
            provideCurrentBookingSessionManagerProvider);
    // Unscoped Impl factory; the service module binding below wraps it in a scope.
    this.instanceLocationManagerImplProvider =
        InstanceLocationManagerImpl_Factory.create(
            instanceLocationManagerImplMembersInjector);
    this.provideSynchronizeLocationManagerProvider =
        ScopedProvider.create(
            ServiceModule_ProvideSynchronizeLocationManagerFactory.create(
                builder.serviceModule, instanceLocationManagerImplProvider));
    this.locationTrackingManagerImplMembersInjector =
        LocationTrackingManagerImpl_MembersInjector.create(
            provideApplicationContextProvider,
            provideSynchronizeLocationManagerProvider,
            provideCurrentLocationSessionManagerProvider);
    // No scoped wrapper and no interface binding follow this factory, so every get() builds a new
    // LocationTrackingManagerImpl.
    this.locationTrackingManagerImplProvider =
        LocationTrackingManagerImpl_Factory.create(
            locationTrackingManagerImplMembersInjector);
    // Gets the unscoped tracking manager provider, so each inject(LocationTrackingService) call
    // builds a new tracking manager. That manager's own dependencies are still the shared scoped
    // ones.
    this.locationTrackingServiceMembersInjector =
        LocationTrackingService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideUserMemoryCacheProvider,
            provideShiftMemoryCacheProvider,
            locationTrackingManagerImplProvider);
    // Notification bus with no dependencies. The rider booking manager and
    // getNotificationEventBus() callers share it.
    this.provideNotificationEventBusProvider =
        ScopedProvider.create(
            ServiceModule_ProvideNotificationEventBusFactory.create(
                builder.serviceModule,
                NotificationEventBusImpl_Factory.create()));
    // Rider cache, first needed by the rider booking manager below.
    this.provideRiderSessionManagerProvider =
        ScopedProvider.create(
            CacheModule_ProvideRiderSessionManagerFactory.create(
                builder.cacheModule));
    // The rider booking manager needs booking services and the notification bus, so it comes after
    // both.
    this.riderBookingManagerImplMembersInjector =
        RiderBookingManagerImpl_MembersInjector.create(
            provideApplicationContextProvider,
            provideBookingServicesProvider,
            provideNotificationEventBusProvider,
            provideCurrentLocationSessionManagerProvider,
            provideRiderSessionManagerProvider,
            provideShiftMemoryCacheProvider);
    // Unscoped Impl factory; the scoped binding below is its only caller.
    this.riderBookingManagerImplProvider =
        RiderBookingManagerImpl_Factory.create(
            riderBookingManagerImplMembersInjector);
    this.provideRiderBookingManagerProvider =
        ScopedProvider.create(
            ServiceModule_ProvideRiderBookingManagerFactory.create(
                builder.serviceModule, riderBookingManagerImplProvider));
    // The GCM listener gets the context and the scoped rider booking manager.
    this.gCMListenerServiceMembersInjector =
        GCMListenerService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideApplicationContextProvider,
            provideRiderBookingManagerProvider);
    // The registration service gets driver services and the GCM token cache, the same cache
    // DriverServicesImpl receives.
    this.gCMRegistrationServiceMembersInjector =
        GCMRegistrationService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideApplicationContextProvider,
            provideDriverServicesProvider,
            provideGCMTokenMemoryCacheProvider);
    // Last binding of initialize. The sync-mismatch injector, which also reads booking services,
    // continues in initialize1.
    this.syncBookingServiceMembersInjector =
        SyncBookingService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideApplicationContextProvider,
            provideBookingManagerProvider,
            provideBookingServicesProvider);
  }

  /**
   * Second half of the wiring, run after initialize. No statement in initialize reads a field
   * assigned here, so this half may depend on the first but not the other way round. It adds the
   * version, language, shift, map and GSM bindings.
   */
  private void initialize1(final Builder builder) {
    // Only booking services are injected, after a do-nothing superclass injector.
    this.syncMisMatchBookingServiceMembersInjector =
        SyncMisMatchBookingService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideBookingServicesProvider);
    // Version cache, needed only by FireBaseVersionService and getVersionMemoryCache().
    this.provideVersionMemoryCacheProvider =
        ScopedProvider.create(
            CacheModule_ProvideVersionMemoryCacheFactory.create(
                builder.cacheModule));
    // The version service receives just the version cache assigned above.
    this.fireBaseVersionServiceMembersInjector =
        FireBaseVersionService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideVersionMemoryCacheProvider);
    // No injector in this component reads the language cache; only getLanguageSessionManager()
    // returns it.
    this.provideLanguageManagerProvider =
        ScopedProvider.create(
            CacheModule_ProvideLanguageManagerFactory.create(
                builder.cacheModule, provideApplicationContextProvider));
    // Shift APIs, scoped like the other API bindings, so the first request builds one
    // RetrofitAPIService for them.
    this.provideShiftAPIsProvider =
        ScopedProvider.create(
            DomainModule_ProvideShiftAPIsFactory.create(
                builder.domainModule, retrofitAPIServiceProvider));
    // Shift services take the BaseServices supertype injector plus five providers, including the
    // booking manager from initialize.
    this.shiftServicesImplMembersInjector =
        ShiftServicesImpl_MembersInjector.create(
            baseServicesMembersInjector,
            provideShiftAPIsProvider,
            provideShiftMemoryCacheProvider,
            provideUserMemoryCacheProvider,
            provideCarSessionManagerProvider,
            provideBookingManagerProvider);
    this.shiftServicesImplProvider =
        ShiftServicesImpl_Factory.create(shiftServicesImplMembersInjector);
    // No injector reads shift services; getShiftServices() is their only way out.
    this.provideShiftServicesProvider =
        ScopedProvider.create(
            DomainModule_ProvideShiftServicesFactory.create(
                builder.domainModule, shiftServicesImplProvider));
    // Scoped map APIs; the first get() creates their own RetrofitAPIService through the unscoped
    // provider.
    this.provideMapAPIsProvider =
        ScopedProvider.create(
            DomainModule_ProvideMapAPIsFactory.create(
                builder.domainModule, retrofitAPIServiceProvider));
    // Map services take the supertype injector, the map APIs and the current booking cache.
    this.mapServicesImplMembersInjector =
        MapServicesImpl_MembersInjector.create(
            baseServicesMembersInjector,
            provideMapAPIsProvider,
            provideCurrentBookingSessionManagerProvider);
    this.mapServicesImplProvider =
        MapServicesImpl_Factory.create(mapServicesImplMembersInjector);
    // Like ShiftServices, reached only through its getter.
    this.provideMapServicesProvider =
        ScopedProvider.create(
            DomainModule_ProvideMapServicesFactory.create(
                builder.domainModule, mapServicesImplProvider));
    // Unlike WifiSignalManagerImpl's injector, this one receives a do-nothing superclass injector
    // first. The other three providers are the same context, connection bus and network tracking
    // manager.
    this.gSMSignalManagerImplMembersInjector =
        GSMSignalManagerImpl_MembersInjector.create(
            MembersInjectors.noOp(),
            provideApplicationContextProvider,
            provideConnectionEventBusProvider,
            provideNetworkTrackingManagerProvider);
    this.gSMSignalManagerImplProvider =
        GSMSignalManagerImpl_Factory.create(
            gSMSignalManagerImplMembersInjector);
    // Last assignment. After it, every field read by the inject methods and getters is set.
    this.provideGSMSignalManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideGSMSignalManagerFactory.create(
                builder.managerModule, gSMSignalManagerImplProvider));
  }

  /**
   * Fills the fields of a dialog the caller already created. Calling it again re-reads the scoped
   * providers, which return the same cached objects.
   */
  @Override
  public void inject(DialogConfirmStopTrip dialogEndTripConfirmation) {
    dialogConfirmStopTripMembersInjector.injectMembers(
        dialogEndTripConfirmation);
  }

  @Override
  public void inject(DialogConfirmPassCode dialogConfirmRiderCode) {
    dialogConfirmPassCodeMembersInjector.injectMembers(dialogConfirmRiderCode);
  }

  /**
   * Sets the trip manager and two caches on the given dialog; nothing is constructed unless these
   * are first uses.
   */
  @Override
  public void inject(DialogCancelRide dialogCancelRide) {
    dialogCancelRideMembersInjector.injectMembers(dialogCancelRide);
  }

  /**
   * Sets the receiver's fields from the scoped Wi-Fi manager provider, so it may trigger that
   * manager's first construction.
   */
  @Override
  public void inject(WifiSignalChangedReceiver wifiSignalChangedReceiver) {
    wifiSignalChangedReceiverMembersInjector.injectMembers(
        wifiSignalChangedReceiver);
  }

  /**
   * Both managers set here are scoped, so every injected receiver shares them.
   */
  @Override
  public void inject(BluetoothStateReceiver bluetoothStateReceiver) {
    bluetoothStateReceiverMembersInjector.injectMembers(bluetoothStateReceiver);
  }

  /**
   * Injects driver services, the user cache and the three firebase managers. All are scoped, so
   * every FireBaseService instance shares them.
   */
  @Override
  public void inject(FireBaseService fireBaseService) {
    fireBaseServiceMembersInjector.injectMembers(fireBaseService);
  }

  /**
   * Supplies the shift cache and both location managers. The history manager is built here on
   * first use if no getter asked for it earlier.
   */
  @Override
  public void inject(LocationHistoryService locationService) {
    locationHistoryServiceMembersInjector.injectMembers(locationService);
  }

  /**
   * Each call gives the service a newly built LocationTrackingManagerImpl, because that provider
   * has no scope.
   */
  @Override
  public void inject(LocationTrackingService locationTrackingService) {
    locationTrackingServiceMembersInjector.injectMembers(locationTrackingService);
  }

  /**
   * Sets the context and the shared rider booking manager on the listener.
   */
  @Override
  public void inject(GCMListenerService gcmListenerService) {
    gCMListenerServiceMembersInjector.injectMembers(gcmListenerService);
  }

  /**
   * Sets the context, driver services and GCM token cache on the registration service.
   */
  @Override
  public void inject(GCMRegistrationService gcmRegistrationService) {
    gCMRegistrationServiceMembersInjector.injectMembers(gcmRegistrationService);
  }

  /**
   * Supplies the context, database booking manager and booking services, all scoped.
   */
  @Override
  public void inject(SyncBookingService syncBookingService) {
    syncBookingServiceMembersInjector.injectMembers(syncBookingService);
  }

  /**
   * Only booking services are set; unlike the plain sync service, this one gets no context or
   * database manager.
   */
  @Override
  public void inject(SyncMisMatchBookingService syncMisMatchBookingService) {
    syncMisMatchBookingServiceMembersInjector.injectMembers(
        syncMisMatchBookingService);
  }

  /**
   * Sets just the version cache on the service.
   */
  @Override
  public void inject(FireBaseVersionService fireBaseVersionService) {
    fireBaseVersionServiceMembersInjector.injectMembers(fireBaseVersionService);
  }

  /**
   * Every getter reads a scoped provider, so each returns one instance per component. That
   * instance is created lazily on the first call from any getter or injection.
   */
  @Override
  public CacheManager getCacheManager() {
    return provideCacheManagerProvider.get();
  }

  @Override
  public CarMemoryCache getCarSessionManager() {
    return provideCarSessionManagerProvider.get();
  }

  @Override
  public CurrentBookingMemoryCache getCurrentBookingSessionManager() {
    return provideCurrentBookingSessionManagerProvider.get();
  }

  @Override
  public TwoStepBookingMemoryCache getTwoStepBookingMemoryCache() {
    return provideTwoStepBookingMemoryCacheProvider.get();
  }

  @Override
  public CurrentLocationMemoryCache getCurrentLocationSessionManager() {
    return provideCurrentLocationSessionManagerProvider.get();
  }

  @Override
  public RiderMemoryCache getRiderSessionManager() {
    return provideRiderSessionManagerProvider.get();
  }

  @Override
  public LanguageMemoryCache getLanguageSessionManager() {
    return provideLanguageManagerProvider.get();
  }

  @Override
  public UserMemoryCache getUserMemoryCache() {
    return provideUserMemoryCacheProvider.get();
  }

  @Override
  public ShiftMemoryCache getShiftMemoryCache() {
    return provideShiftMemoryCacheProvider.get();
  }

  @Override
  public GCMTokenMemoryCache getGCMTokenMemoryCache() {
    return provideGCMTokenMemoryCacheProvider.get();
  }

  @Override
  public GrandTripCounterMemoryCache getGrandTripCounterMemoryCache() {
    return provideGrandTripCounterMemoryCacheProvider.get();
  }

  @Override
  public VersionMemoryCache getVersionMemoryCache() {
    return provideVersionMemoryCacheProvider.get();
  }

  @Override
  public GamificationMemoryCache getGemificationMemoryCache() {
    return provideGemificationMemoryCacheProvider.get();
  }

  /**
   * The first call may build a chain: DriverServicesImpl, DriverAPIs, a RetrofitAPIService and the
   * CustomInterceptor, plus any caches not yet created.
   */
  @Override
  public DriverServices getDriverServices() {
    return provideDriverServicesProvider.get();
  }

  @Override
  public BookingServices getBookingServices() {
    return provideBookingServicesProvider.get();
  }

  @Override
  public ShiftServices getShiftServices() {
    return provideShiftServicesProvider.get();
  }

  @Override
  public MapServices getMapServices() {
    return provideMapServicesProvider.get();
  }

  /**
   * Returns the scoped LocationServices, whose LocationAPIs came from the unscoped provider once,
   * at construction.
   */
  @Override
  public LocationServices getLocationServerices() {
    return provideLocationServicesProvider.get();
  }

  @Override
  public LocationHistoryManager getLocationHistoryManager() {
    return provideLocationHistoryManagerProvider.get();
  }

  /**
   * Returns the bus held by provideConnectionEventBusProvider, the same one the Wi-Fi and GSM
   * managers receive.
   */
  @Override
  public NetworkStatusEventBus getNetworkStatusEventBus() {
    return provideConnectionEventBusProvider.get();
  }

  @Override
  public GSMSignalManager getGSMSignalManager() {
    return provideGSMSignalManagerProvider.get();
  }

  @Override
  public WifiSignalManager getWifiSignalManager() {
    return provideWifiSignalManagerProvider.get();
  }

  @Override
  public TripEventBus getTripEventBus() {
    return provideTripEventBusProvider.get();
  }

  /**
   * Returns the trip manager shared with the dialogs, the meter manager and the firebase shift
   * manager.
   */
  @Override
  public TripManager getTripManager() {
    return provideTripManagerProvider.get();
  }

  @Override
  public NetworkTrackingManager getNetworkTrackingManager() {
    return provideNetworkTrackingManagerProvider.get();
  }

  @Override
  public BluetoothTrackingManager getBluetoothTrackingManager() {
    return provideBluetoothTrackingManagerProvider.get();
  }

  @Override
  public BluetoothSerialManager getBluetoothSerialManager() {
    // First use constructs the serial manager together with its ten injected dependencies, if they
    // do not exist yet.
    return provideBluetoothSerialManagerProvider.get();
  }

  @Override
  public BluetoothEventBus getBluetoothEventBus() {
    return providesBluetoothEventBusProvider.get();
  }

  @Override
  public MeterDataManager getMeterDataManager() {
    return providesMeterDataManagerProvider.get();
  }

  /**
   * Returns the scoped DBBookingManager, the same one injected into the booking, shift, trip,
   * meter, bluetooth, firebase shift and sync code.
   */
  @Override
  public DBBookingManager getDBBookingManager() {
    return provideBookingManagerProvider.get();
  }

  @Override
  public NotificationEventBus getNotificationEventBus() {
    return provideNotificationEventBusProvider.get();
  }

  /**
   * Returns the Context from ApplicationModule, cached by the first get().
   */
  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  /**
   * Collects the six modules. build() may be called more than once; each call returns a new
   * component whose scoped providers hold their own instances, while reusing the same module
   * objects.
   */
  public static final class Builder {
    /**
     * Required: build() throws if it is still null.
     */
    private ApplicationModule applicationModule;
    /**
     * Optional; build() stores a no-argument CacheModule here when none was set.
     */
    private CacheModule cacheModule;
    private DomainModule domainModule;
    /**
     * Required like applicationModule; its DAO and manager bindings always come from the caller's
     * instance.
     */
    private DataBaseModule dataBaseModule;
    private ManagerModule managerModule;
    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Checks the required modules and fills the optional ones with no-argument instances before
     * constructing. This way initialize never reads a null module field.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // Defaults are stored back into the builder, so a second build() reuses the same default
      // module objects.
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      // Checked after the cache and domain defaults are set, so an exception here leaves those
      // defaults in the builder.
      if (dataBaseModule == null) {
        throw new IllegalStateException("dataBaseModule must be set");
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * The setters reject null at once, with the field name as the message. A missing module can
     * therefore only come from never calling a setter, which build() then handles.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      if (cacheModule == null) {
        throw new NullPointerException("cacheModule");
      }
      this.cacheModule = cacheModule;
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      if (domainModule == null) {
        throw new NullPointerException("domainModule");
      }
      this.domainModule = domainModule;
      return this;
    }

    /**
     * Must be called before build(), like applicationModule. Calling it again replaces the earlier
     * module.
     */
    public Builder dataBaseModule(DataBaseModule dataBaseModule) {
      if (dataBaseModule == null) {
        throw new NullPointerException("dataBaseModule");
      }
      this.dataBaseModule = dataBaseModule;
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      if (managerModule == null) {
        throw new NullPointerException("managerModule");
      }
      this.managerModule = managerModule;
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }
  }
}
