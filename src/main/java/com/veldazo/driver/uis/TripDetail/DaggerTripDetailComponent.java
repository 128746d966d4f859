package com.veldazo.driver.uis.TripDetail;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.domain.services.driver.DriverServices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires the trip detail screen: its only injected object, DriverServices, comes from the
 * application component.
 */
public final class DaggerTripDetailComponent implements TripDetailComponent {
  private Provider<DriverServices> getDriverServicesProvider;

  private MembersInjector<TripDetailActivity> tripDetailActivityMembersInjector;

  /**
   * Only reached through Builder.build, which has already rejected a missing application
   * component.
   */
  private DaggerTripDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This factory asks the application component again on every get() and keeps nothing here.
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

    // The supertype step is a no-op, so no DriverFireBaseActivity fields are set through this
    // component.
    this.tripDetailActivityMembersInjector =
        TripDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), getDriverServicesProvider);
  }

  @Override
  public void inject(TripDetailActivity tripDetailActivity) {
    tripDetailActivityMembersInjector.injectMembers(tripDetailActivity);
  }

  /**
   * Collects the inputs for the component; each instance yields one component per build call.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * applicationComponent is required, and without it build throws IllegalStateException.
     */
    public TripDetailComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerTripDetailComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
