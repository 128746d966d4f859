/*
 * Builds the dependency graph for the home screen once, and afterwards only replays it.
 * Builder.build fills in a default HomeModule, requires an ApplicationComponent and calls the
 * constructor. The constructor runs initialize, which creates every provider and members injector
 * in dependency order. Each inject overload then just runs the stored injector on the object it is
 * given. Application-wide objects go through thin factories that forward to the
 * ApplicationComponent. The four view models and the router go through ScopedProvider, which keeps
 * the first instance for as long as this component object lives.
 */
package com.veldazo.driver.uis.Home;

import android.content.Context;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.google.MapServices;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManager;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManager;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CacheManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.memories.RiderMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.uis.Home.AdvancedBookingFragment.AdvancedBookingFragment;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragment;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModel;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModelImpl;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModelImpl_Factory;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModelImpl_MembersInjector;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragment_MembersInjector;
import com.veldazo.driver.uis.Home.HomeFragment.PickUpPromptView.PickUpRiderPromptView;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouterImpl_Factory;
import com.veldazo.driver.uis.Home.NavigationLeft.view.NavigationDrawerLeftFragment;
import com.veldazo.driver.uis.Home.NavigationLeft.view.NavigationDrawerLeftFragment_MembersInjector;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModelImpl;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModelImpl_Factory;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModelImpl_MembersInjector;
import com.veldazo.driver.uis.Home.ShiftedInView.ShiftedInView;
import com.veldazo.driver.uis.Home.ShiftedInView.ShiftedInView_MembersInjector;
import com.veldazo.driver.uis.Home.TripCompletedView.TripCompletedView;
import com.veldazo.driver.uis.Home.TripCompletedView.TripCompletedView_MembersInjector;
import com.veldazo.driver.uis.Home.bidding.BidIncomingBookingView;
import com.veldazo.driver.uis.Home.bidding.BidIncomingBookingView_MembersInjector;
import com.veldazo.driver.uis.Home.bidding.BiddingViewModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires the home screen: takes objects from the application component and the home module and hands
 * them to the activity, its fragments, views and view models through member injectors. The view
 * models and the router are scoped, so every part of one HomeActivity shares the same instances.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Feeds the injectors of the home fragment view model and the home view model.
   */
  private Provider<Context> getApplicationContextProvider;

  /**
   * Shared by three injectors: the drawer view model, the home fragment view model and the home
   * view model.
   */
  private Provider<DriverServices> getDriverServicesProvider;

  /**
   * Used by the two home view model injectors, by the navigation drawer fragment and by
   * TripCompletedView.
   */
  private Provider<CurrentBookingMemoryCache> getCurrentBookingSessionManagerProvider;

  /**
   * Used by the home view model and by TripCompletedView.
   */
  private Provider<TwoStepBookingMemoryCache> getTwoStepBookingMemoryCacheProvider;

  /**
   * Reaches the drawer, home fragment and home view models, the home module's bidding view model
   * method, and ShiftedInView.
   */
  private Provider<ShiftMemoryCache> getShiftMemoryCacheProvider;

  /**
   * Only the home view model uses this.
   */
  private Provider<VersionMemoryCache> getVersionMemoryCacheProvider;

  /**
   * Passed to the home fragment and home view models, and directly to HomeActivity, HomeFragment
   * and ShiftedInView.
   */
  private Provider<BluetoothSerialManager> getBluetoothSerialManagerProvider;

  /**
   * Used only by the home fragment view model and the home view model.
   */
  private Provider<TripManager> getTripManagerProvider;

  /**
   * Used by the drawer view model, the home fragment view model and TripCompletedView.
   */
  private Provider<CarMemoryCache> getCarSessionManagerProvider;

  /**
   * Only the drawer view model takes this.
   */
  private Provider<UserMemoryCache> getUserMemoryCacheProvider;

  /**
   * Used by the drawer and home fragment view models.
   */
  private Provider<CurrentLocationMemoryCache> getCurrentLocationSessionManagerProvider;

  /**
   * Only the drawer view model takes this.
   */
  private Provider<DBBookingManager> getDBBookingManagerProvider;

  /**
   * This provider and the next two serve the home fragment view model alone.
   */
  private Provider<MapServices> getMapServicesProvider;

  private Provider<RiderMemoryCache> getRiderSessionManagerProvider;

  private Provider<CacheManager> getCacheManagerProvider;

  /**
   * Reaches only the bidding view model, through the home module's provide method.
   */
  private Provider<BookingServices> getBookingServicesProvider;

  /**
   * Injected straight into HomeFragment and nowhere else.
   */
  private Provider<NotificationEventBus> getNotificationEventBusProvider;

  /**
   * Only the navigation drawer fragment takes this.
   */
  private Provider<LanguageMemoryCache> getLanguageSessionManagerProvider;

  /**
   * Used by the navigation drawer fragment and by BidIncomingBookingView.
   */
  private Provider<GamificationMemoryCache> getGemificationMemoryCacheProvider;

  /**
   * This provider and the next four feed only HomeActivity's injector.
   */
  private Provider<NetworkStatusEventBus> getNetworkStatusEventBusProvider;

  private Provider<BluetoothEventBus> getBluetoothEventBusProvider;

  private Provider<WifiSignalManager> getWifiSignalManagerProvider;

  private Provider<GSMSignalManager> getGSMSignalManagerProvider;

  private Provider<TripEventBus> getTripEventBusProvider;

  /**
   * Each view model has a chain of three fields. An injector fills the Impl's fields, and a
   * factory creates a new Impl and runs that injector on it. The home module's provide method,
   * wrapped in a ScopedProvider, is the one consumers receive.
   */
  private MembersInjector<DrawerLeftViewModelImpl> drawerLeftViewModelImplMembersInjector;

  /**
   * This provider is unscoped, so it is handed only to the module factory below and never to a
   * consumer.
   */
  private Provider<DrawerLeftViewModelImpl> drawerLeftViewModelImplProvider;

  /**
   * The home view model injector, the navigation drawer fragment and the bidding view model all
   * receive this one scoped provider, so they share a single drawer view model per component.
   */
  private Provider<DrawerLeftViewModel> provideDrawerLeftViewModelProvider;

  private MembersInjector<HomeFragmentViewModelImpl> homeFragmentViewModelImplMembersInjector;

  private Provider<HomeFragmentViewModelImpl> homeFragmentViewModelImplProvider;

  /**
   * Shared by the home view model, HomeFragment and ShiftedInView, so all three work with the same
   * home fragment view model.
   */
  private Provider<HomeFragmentViewModel> provideHomeFragmentViewModelProvider;

  private MembersInjector<HomeViewModelImp> homeViewModelImpMembersInjector;

  private Provider<HomeViewModelImp> homeViewModelImpProvider;

  /**
   * Only HomeActivity receives this.
   */
  private Provider<HomeViewModel> provideHomeViewModelProvider;

  /**
   * Shared by HomeActivity and the navigation drawer fragment, which therefore get the same
   * router.
   */
  private Provider<HomeRouter> provideHomeRouterProvider;

  /**
   * Only BidIncomingBookingView receives this.
   */
  private Provider<BiddingViewModel> provideBiddingViewModelProvider;

  /**
   * There is one members injector per injectable target, and the inject overloads below only run
   * these.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<NavigationDrawerLeftFragment> navigationDrawerLeftFragmentMembersInjector;

  private MembersInjector<ShiftedInView> shiftedInViewMembersInjector;

  private MembersInjector<TripCompletedView> tripCompletedViewMembersInjector;

  private MembersInjector<BidIncomingBookingView> bidIncomingBookingViewMembersInjector;

  /**
   * Only reached through Builder.build, which has already supplied a default module and rejected a
   * missing application component.
   */
  private DaggerHomeComponent(Builder builder) {
    // This check runs only when Java assertions are enabled. The builder is non-null because only
    // Builder.build calls this constructor.
    assert builder != null;
    // Every provider and injector exists once this returns, so inject may be called right after
    // construction.
    initialize(builder);
  }

  /**
   * Each call returns a new Builder with no module and no application component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These factories ask the application component again on every get() and keep nothing here. A
    // null result fails at once with NullPointerException instead of injecting null.
    this.getApplicationContextProvider =
        new Factory<Context>() {
          // Field initializers run when initialize creates the factory, so the application
          // component is read from the builder at that moment. Setting a different one on the
          // builder later does not change this component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.getApplicationContext();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getDriverServicesProvider =
        new Factory<DriverServices>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DriverServices get() {
            DriverServices provided = applicationComponent.getDriverServices();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getCurrentBookingSessionManagerProvider =
        new Factory<CurrentBookingMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CurrentBookingMemoryCache get() {
            CurrentBookingMemoryCache provided = applicationComponent.getCurrentBookingSessionManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getTwoStepBookingMemoryCacheProvider =
        new Factory<TwoStepBookingMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public TwoStepBookingMemoryCache get() {
            TwoStepBookingMemoryCache provided = applicationComponent.getTwoStepBookingMemoryCache();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getShiftMemoryCacheProvider =
        new Factory<ShiftMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ShiftMemoryCache get() {
            ShiftMemoryCache provided = applicationComponent.getShiftMemoryCache();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getVersionMemoryCacheProvider =
        new Factory<VersionMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public VersionMemoryCache get() {
            VersionMemoryCache provided = applicationComponent.getVersionMemoryCache();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getBluetoothSerialManagerProvider =
        new Factory<BluetoothSerialManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BluetoothSerialManager get() {
            BluetoothSerialManager provided = applicationComponent.getBluetoothSerialManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getTripManagerProvider =
        new Factory<TripManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public TripManager get() {
            TripManager provided = applicationComponent.getTripManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getCarSessionManagerProvider =
        new Factory<CarMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CarMemoryCache get() {
            CarMemoryCache provided = applicationComponent.getCarSessionManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getUserMemoryCacheProvider =
        new Factory<UserMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserMemoryCache get() {
            UserMemoryCache provided = applicationComponent.getUserMemoryCache();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getCurrentLocationSessionManagerProvider =
        new Factory<CurrentLocationMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CurrentLocationMemoryCache get() {
            CurrentLocationMemoryCache provided = applicationComponent.getCurrentLocationSessionManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getDBBookingManagerProvider =
        new Factory<DBBookingManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DBBookingManager get() {
            DBBookingManager provided = applicationComponent.getDBBookingManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getMapServicesProvider =
        new Factory<MapServices>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MapServices get() {
            MapServices provided = applicationComponent.getMapServices();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getRiderSessionManagerProvider =
        new Factory<RiderMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RiderMemoryCache get() {
            RiderMemoryCache provided = applicationComponent.getRiderSessionManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getCacheManagerProvider =
        new Factory<CacheManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CacheManager get() {
            CacheManager provided = applicationComponent.getCacheManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getBookingServicesProvider =
        new Factory<BookingServices>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BookingServices get() {
            BookingServices provided = applicationComponent.getBookingServices();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getNotificationEventBusProvider =
        new Factory<NotificationEventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NotificationEventBus get() {
            NotificationEventBus provided = applicationComponent.getNotificationEventBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getLanguageSessionManagerProvider =
        new Factory<LanguageMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LanguageMemoryCache get() {
            LanguageMemoryCache provided = applicationComponent.getLanguageSessionManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getGemificationMemoryCacheProvider =
        new Factory<GamificationMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GamificationMemoryCache get() {
            GamificationMemoryCache provided = applicationComponent.getGemificationMemoryCache();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getNetworkStatusEventBusProvider =
        new Factory<NetworkStatusEventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NetworkStatusEventBus get() {
            NetworkStatusEventBus provided = applicationComponent.getNetworkStatusEventBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getBluetoothEventBusProvider =
        new Factory<BluetoothEventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BluetoothEventBus get() {
            BluetoothEventBus provided = applicationComponent.getBluetoothEventBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getWifiSignalManagerProvider =
        new Factory<WifiSignalManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public WifiSignalManager get() {
            WifiSignalManager provided = applicationComponent.getWifiSignalManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getGSMSignalManagerProvider =
        new Factory<GSMSignalManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GSMSignalManager get() {
            GSMSignalManager provided = applicationComponent.getGSMSignalManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This is the last pass-through factory, and everything after it is built on these providers.
    this.getTripEventBusProvider =
        new Factory<TripEventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public TripEventBus get() {
            TripEventBus provided = applicationComponent.getTripEventBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The drawer view model comes first: the home view model and the bidding view model both take
    // the scoped instance.
    this.drawerLeftViewModelImplMembersInjector =
        DrawerLeftViewModelImpl_MembersInjector.create(
            MembersInjectors.noOp(),
            getDriverServicesProvider,
            getCarSessionManagerProvider,
            getUserMemoryCacheProvider,
            getShiftMemoryCacheProvider,
            getCurrentLocationSessionManagerProvider,
            getDBBookingManagerProvider);

    // Each get creates a new DrawerLeftViewModelImpl and fills its fields with the injector above.
    this.drawerLeftViewModelImplProvider =
        DrawerLeftViewModelImpl_Factory.create(drawerLeftViewModelImplMembersInjector);

    // ScopedProvider calls the module factory only on the first get and returns that cached
    // instance on every later get.
    this.provideDrawerLeftViewModelProvider =
        ScopedProvider.create(
            HomeModule_ProvideDrawerLeftViewModelFactory.create(
                builder.homeModule, drawerLeftViewModelImplProvider));

    // The arguments are positional and must follow the parameter order of this create method. The
    // noOp first argument means no supertype fields are injected.
    this.homeFragmentViewModelImplMembersInjector =
        HomeFragmentViewModelImpl_MembersInjector.create(
            MembersInjectors.noOp(),
            getApplicationContextProvider,
            getMapServicesProvider,
            getCarSessionManagerProvider,
            getCurrentLocationSessionManagerProvider,
            getCurrentBookingSessionManagerProvider,
            getBluetoothSerialManagerProvider,
            getShiftMemoryCacheProvider,
            getRiderSessionManagerProvider,
            getCacheManagerProvider,
            getTripManagerProvider,
            getDriverServicesProvider);

    this.homeFragmentViewModelImplProvider =
        HomeFragmentViewModelImpl_Factory.create(homeFragmentViewModelImplMembersInjector);

    this.provideHomeFragmentViewModelProvider =
        ScopedProvider.create(
            HomeModule_ProvideHomeFragmentViewModelFactory.create(
                builder.homeModule, homeFragmentViewModelImplProvider));

    // This injector takes the two scoped view model providers, so they have to be built above it.
    // For example, once any get on provideHomeFragmentViewModelProvider has created the instance,
    // HomeFragment, ShiftedInView and the home view model all receive that same object.
    this.homeViewModelImpMembersInjector =
        HomeViewModelImp_MembersInjector.create(
            MembersInjectors.noOp(),
            getApplicationContextProvider,
            getDriverServicesProvider,
            provideDrawerLeftViewModelProvider,
            provideHomeFragmentViewModelProvider,
            getCurrentBookingSessionManagerProvider,
            getTwoStepBookingMemoryCacheProvider,
            getShiftMemoryCacheProvider,
            getVersionMemoryCacheProvider,
            getBluetoothSerialManagerProvider,
            getTripManagerProvider);

    this.homeViewModelImpProvider =
        HomeViewModelImp_Factory.create(homeViewModelImpMembersInjector);

    this.provideHomeViewModelProvider =
        ScopedProvider.create(
            HomeModule_ProvideHomeViewModelFactory.create(
                builder.homeModule, homeViewModelImpProvider));

    // HomeRouterImpl_Factory gets no members injector, so the router is built without field
    // injection before it goes through the module's provide method.
    this.provideHomeRouterProvider =
        ScopedProvider.create(
            HomeModule_ProvideHomeRouterFactory.create(
                builder.homeModule, HomeRouterImpl_Factory.create()));

    // The module method itself receives the scoped drawer view model provider, the shift cache and
    // booking services, so HomeModule decides how the bidding view model uses them.
    this.provideBiddingViewModelProvider =
        ScopedProvider.create(
            HomeModule_ProvideBiddingViewModelFactory.create(
                builder.homeModule,
                provideDrawerLeftViewModelProvider,
                getShiftMemoryCacheProvider,
                getBookingServicesProvider));

    // The supertype step is a no-op, so no DriverFireBaseActivity fields are set through this
    // component. The same holds for every injector below created with MembersInjectors.noOp().
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideHomeViewModelProvider,
            getBluetoothSerialManagerProvider,
            getNetworkStatusEventBusProvider,
            getBluetoothEventBusProvider,
            getWifiSignalManagerProvider,
            getGSMSignalManagerProvider,
            getTripEventBusProvider,
            provideHomeRouterProvider);

    // Like every injector here, this one must be created after the providers it takes. Their
    // fields are read when create is called, so a provider still null at that moment would be
    // stored as null.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideHomeFragmentViewModelProvider,
            getNotificationEventBusProvider,
            getBluetoothSerialManagerProvider);

    // Receives the same scoped router as HomeActivity and the same scoped drawer view model as the
    // home and bidding view models.
    this.navigationDrawerLeftFragmentMembersInjector =
        NavigationDrawerLeftFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideHomeRouterProvider,
            provideDrawerLeftViewModelProvider,
            getLanguageSessionManagerProvider,
            getCurrentBookingSessionManagerProvider,
            getGemificationMemoryCacheProvider);

    // Takes the scoped home fragment view model rather than a new one, so it shares that instance
    // with HomeFragment.
    this.shiftedInViewMembersInjector =
        ShiftedInView_MembersInjector.create(
            MembersInjectors.noOp(),
            getShiftMemoryCacheProvider,
            getBluetoothSerialManagerProvider,
            provideHomeFragmentViewModelProvider);

    // Only application-wide providers go in here. TripCompletedView shares no scoped object with
    // the rest of the screen through this component.
    this.tripCompletedViewMembersInjector =
        TripCompletedView_MembersInjector.create(
            MembersInjectors.noOp(),
            getCurrentBookingSessionManagerProvider,
            getTwoStepBookingMemoryCacheProvider,
            getCarSessionManagerProvider);

    // Gets the scoped bidding view model, whose module method was given the shared drawer view
    // model provider.
    this.bidIncomingBookingViewMembersInjector =
        BidIncomingBookingView_MembersInjector.create(
            MembersInjectors.noOp(),
            provideBiddingViewModelProvider,
            getGemificationMemoryCacheProvider);
  }

  @Override
  public void inject(AdvancedBookingFragment fragment) {
    // AdvancedBookingFragment and PickUpRiderPromptView have no injected fields; these overloads
    // set nothing.
    MembersInjectors.noOp().injectMembers(fragment);
  }

  /**
   * The home view model and router this receives are cached, so repeated calls on the same
   * component hand out the same two objects.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  /**
   * Can run for each new HomeFragment: the view model stays the cached one, while the
   * application-wide objects are fetched again.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(PickUpRiderPromptView promptView) {
    MembersInjectors.noOp().injectMembers(promptView);
  }

  /**
   * The drawer fragment gets the cached router and drawer view model, the same ones given to
   * HomeActivity and the home view model.
   */
  @Override
  public void inject(NavigationDrawerLeftFragment navigationDrawerLeftFragment) {
    navigationDrawerLeftFragmentMembersInjector.injectMembers(navigationDrawerLeftFragment);
  }

  /**
   * Gives ShiftedInView the cached home fragment view model, so it works on the same instance as
   * HomeFragment.
   */
  @Override
  public void inject(ShiftedInView shiftedInView) {
    shiftedInViewMembersInjector.injectMembers(shiftedInView);
  }

  @Override
  public void inject(TripCompletedView tripCompletedView) {
    tripCompletedViewMembersInjector.injectMembers(tripCompletedView);
  }

  /**
   * The bidding view model handed over here is created once per component and then reused.
   */
  @Override
  public void inject(BidIncomingBookingView bidIncomingBookingView) {
    bidIncomingBookingViewMembersInjector.injectMembers(bidIncomingBookingView);
  }

  /**
   * Collects the inputs for the component; each instance yields one component per build call.
   */
  public static final class Builder {
    /**
     * Stays null until it is set, or until build supplies a default.
     */
    private HomeModule homeModule;

    /**
     * Must be set before build. Its reference is copied into each factory during initialize.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private Builder() {}

    /**
     * homeModule is optional and defaults to a new HomeModule. applicationComponent is
     * required, and without it build throws IllegalStateException.
     */
    public HomeComponent build() {
      // build writes the default back into the builder, so a second build on the same builder
      // reuses that HomeModule instance.
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      // This is checked only here, after the module default, so a missing component surfaces at
      // build time.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The component reads the module and the application component while it is being
      // constructed, so later setter calls on this builder affect only later builds.
      return new DaggerHomeComponent(this);
    }

    /**
     * Rejects null at once, so a module set here is never replaced by the default in build. It
     * returns the builder for chaining.
     */
    public Builder homeModule(HomeModule homeModule) {
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
      return this;
    }

    /**
     * As with homeModule, a null value is rejected here immediately instead of waiting for build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
