/*
 * Builds the shift summary screen's object graph once per build call. The ApplicationComponent and
 * ShiftSummaryModule come in through the Builder. initialize then creates one provider per
 * dependency and feeds eight of them into the view model factory. It combines the router, the view
 * model and the Bluetooth provider into the activity's member injector.
 * inject(ShiftSummaryActivity) is the only call that writes fields, and it reuses the same scoped
 * router and view model for every activity passed to this instance.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.content.Context;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.domain.services.shift.ShiftServices;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouter;
import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouterImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires the shift summary screen: takes objects from the application component and the shift
 * summary module and hands them to the activity through its member injector. The router and the
 * view model are scoped to one component.
 */
public final class DaggerShiftSummaryComponent implements ShiftSummaryComponent {
  /**
   * Each application-level provider below is an anonymous Factory that delegates to the
   * application component and holds no instance of its own.
   */
  private Provider<Context> getApplicationContextProvider;

  private Provider<ShiftServices> getShiftServicesProvider;

  private Provider<DriverServices> getDriverServicesProvider;

  private Provider<ShiftMemoryCache> getShiftMemoryCacheProvider;

  private Provider<DBBookingManager> getDBBookingManagerProvider;

  private Provider<CarMemoryCache> getCarSessionManagerProvider;

  private Provider<GrandTripCounterMemoryCache> getGrandTripCounterMemoryCacheProvider;

  private Provider<CurrentBookingMemoryCache> getCurrentBookingSessionManagerProvider;

  /**
   * Passed only to the activity injector, not to the view model factory.
   */
  private Provider<BluetoothSerialManager> getBluetoothSerialManagerProvider;

  /**
   * Scoped: the first get() builds the router and later calls return that same object.
   */
  private Provider<ShiftSummaryRouter> provideTripSummaryRouterProvider;

  /**
   * Scoped like the router, so each activity injected through this component shares one view
   * model.
   */
  private Provider<ShiftSummaryViewModel> provideShiftSummaryViewModelProvider;

  /**
   * Assigned last in initialize because it needs the router, view model and Bluetooth providers
   * already built.
   */
  private MembersInjector<ShiftSummaryActivity> shiftSummaryActivityMembersInjector;

  /**
   * Only reached through Builder.build, which has already supplied a default module and rejected a
   * missing application component.
   */
  private DaggerShiftSummaryComponent(Builder builder) {
    // Build never passes null here, so this assert only holds when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the view model factory takes the application providers as arguments, so
   * they must be assigned before it, and the activity injector comes after both scoped providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapped in ScopedProvider so one router is built per component instance.
    this.provideTripSummaryRouterProvider =
        ScopedProvider.create(
            ShiftSummaryModule_ProvideTripSummaryRouterFactory.create(
                builder.shiftSummaryModule, ShiftSummaryRouterImpl_Factory.create()));

    // These factories ask the application component again on every get() and keep nothing here. A
    // null result fails at once with NullPointerException instead of injecting null.
    this.getApplicationContextProvider =
        new Factory<Context>() {
          // Captures the application component once, when initialize runs; changing the builder
          // later does not affect this factory.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            // Called again on each get(), so the context is whatever the application component
            // returns at that moment.
            Context provided = applicationComponent.getApplicationContext();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getShiftServicesProvider =
        new Factory<ShiftServices>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ShiftServices get() {
            // Same delegation for the shift services.
            ShiftServices provided = applicationComponent.getShiftServices();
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

    this.getShiftMemoryCacheProvider =
        new Factory<ShiftMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ShiftMemoryCache get() {
            // The shift cache is read through the application component each time the view model
            // factory asks for it.
            ShiftMemoryCache provided = applicationComponent.getShiftMemoryCache();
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

    this.getCarSessionManagerProvider =
        new Factory<CarMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CarMemoryCache get() {
            // The application component method is named getCarSessionManager but returns the
            // CarMemoryCache used by the view model.
            CarMemoryCache provided = applicationComponent.getCarSessionManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getGrandTripCounterMemoryCacheProvider =
        new Factory<GrandTripCounterMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GrandTripCounterMemoryCache get() {
            GrandTripCounterMemoryCache provided = applicationComponent.getGrandTripCounterMemoryCache();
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
            // The current booking cache comes from getCurrentBookingSessionManager on the
            // application component.
            CurrentBookingMemoryCache provided = applicationComponent.getCurrentBookingSessionManager();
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
            // Because this provider is unscoped here, each activity injection asks the application
            // component again for the Bluetooth manager.
            BluetoothSerialManager provided = applicationComponent.getBluetoothSerialManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The module builds the view model by hand from these eight inputs, once per component.
    this.provideShiftSummaryViewModelProvider =
        ScopedProvider.create(
            ShiftSummaryModule_ProvideShiftSummaryViewModelFactory.create(
                builder.shiftSummaryModule,
                getApplicationContextProvider,
                getShiftServicesProvider,
                getDriverServicesProvider,
                getShiftMemoryCacheProvider,
                getDBBookingManagerProvider,
                getCarSessionManagerProvider,
                getGrandTripCounterMemoryCacheProvider,
                getCurrentBookingSessionManagerProvider));

    // The supertype step is a no-op, so no DriverFireBaseActivity fields are set through this
    // component.
    this.shiftSummaryActivityMembersInjector =
        ShiftSummaryActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideTripSummaryRouterProvider,
            provideShiftSummaryViewModelProvider,
            getBluetoothSerialManagerProvider);
  }

  /**
   * This injector writes no fields on the view model.
   */
  @Override
  public void inject(ShiftSummaryViewModelImpl target) {
    // The view model is built by the module with all its inputs and has no injected fields, so
    // this sets nothing.
    MembersInjectors.noOp().injectMembers(target);
  }

  /**
   * Sets the activity's router, view model and Bluetooth manager; the first injection triggers
   * creation of the scoped router and view model.
   */
  @Override
  public void inject(ShiftSummaryActivity target) {
    shiftSummaryActivityMembersInjector.injectMembers(target);
  }

  /**
   * Collects the inputs for the component; each instance yields one component per build call.
   */
  public static final class Builder {
    /**
     * Null until a module is given or build fills in the default.
     */
    private ShiftSummaryModule shiftSummaryModule;

    /**
     * Must be set before build.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * shiftSummaryModule is optional and defaults to a new ShiftSummaryModule. applicationComponent is
     * required, and without it build throws IllegalStateException.
     */
    public ShiftSummaryComponent build() {
      // The default module is stored back in the builder, so a second build on the same builder
      // reuses that module.
      if (shiftSummaryModule == null) {
        this.shiftSummaryModule = new ShiftSummaryModule();
      }
      // A missing application component fails here with IllegalStateException, before any provider
      // is created.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Each build makes a new component, and with it a new scoped router and view model.
      return new DaggerShiftSummaryComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, earlier than the check in build.
     */
    public Builder shiftSummaryModule(ShiftSummaryModule shiftSummaryModule) {
      if (shiftSummaryModule == null) {
        throw new NullPointerException("shiftSummaryModule");
      }
      this.shiftSummaryModule = shiftSummaryModule;
      return this;
    }

    /**
     * Null is rejected at once, so build's IllegalStateException only covers a component that was
     * never set.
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
