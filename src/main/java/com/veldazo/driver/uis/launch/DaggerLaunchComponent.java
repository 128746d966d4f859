/*
 * Implements LaunchComponent by wiring Dagger providers once in initialize and reusing them on
 * every inject call. The Builder collects a LaunchModule, created on demand, and a required
 * ApplicationComponent. The private constructor then builds one scoped provider for LaunchRoute
 * and one factory per cache or service that forwards to the matching ApplicationComponent getter.
 * Those providers feed member injectors for LaunchActivity and the five view models, while the
 * fragment overloads run a no-op injector, so fragments receive nothing from this component.
 * Instances can only be made through builder() and build().
 */
package com.veldazo.driver.uis.launch;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.uis.launch.createpassword.CreatePasswordFragment;
import com.veldazo.driver.uis.launch.createpassword.CreatePasswordViewModel;
import com.veldazo.driver.uis.launch.createpassword.CreatePasswordViewModel_MembersInjector;
import com.veldazo.driver.uis.launch.pincode.ValidatePinCodeFragment;
import com.veldazo.driver.uis.launch.pincode.VerifyPinCodeViewModel;
import com.veldazo.driver.uis.launch.pincode.VerifyPinCodeViewModel_MembersInjector;
import com.veldazo.driver.uis.launch.routing.LaunchRoute;
import com.veldazo.driver.uis.launch.routing.LaunchRouteImpl_Factory;
import com.veldazo.driver.uis.launch.signin.SignInFragment;
import com.veldazo.driver.uis.launch.signin.SignInViewModel;
import com.veldazo.driver.uis.launch.signin.SignInViewModel_MembersInjector;
import com.veldazo.driver.uis.launch.signup.SignUpFragment;
import com.veldazo.driver.uis.launch.signup.SignUpViewModel;
import com.veldazo.driver.uis.launch.signup.SignUpViewModel_MembersInjector;
import com.veldazo.driver.uis.launch.splash.SplashFragment;
import com.veldazo.driver.uis.launch.splash.SplashViewModel;
import com.veldazo.driver.uis.launch.splash.SplashViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLaunchComponent implements LaunchComponent {
  /**
   * Wrapped in ScopedProvider, so every injection through one component instance receives the same
   * LaunchRoute object.
   */
  private Provider<LaunchRoute> provideLaunchRouteProvider;

  private Provider<UserMemoryCache> getUserMemoryCacheProvider;

  private Provider<ShiftMemoryCache> getShiftMemoryCacheProvider;

  private Provider<LanguageMemoryCache> getLanguageSessionManagerProvider;

  private Provider<VersionMemoryCache> getVersionMemoryCacheProvider;

  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private Provider<DriverServices> getDriverServicesProvider;

  private MembersInjector<SignInViewModel> signInViewModelMembersInjector;

  private MembersInjector<VerifyPinCodeViewModel> verifyPinCodeViewModelMembersInjector;

  private MembersInjector<SplashViewModel> splashViewModelMembersInjector;

  private MembersInjector<CreatePasswordViewModel> createPasswordViewModelMembersInjector;

  private MembersInjector<SignUpViewModel> signUpViewModelMembersInjector;

  /**
   * Private and reached only from Builder.build, which passes itself after its checks, so the
   * builder is never null here; the assert is only evaluated when assertions are enabled.
   */
  private DaggerLaunchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each members injector is built from provider fields that must
   * already be set, for example launchActivityMembersInjector reads the four cache providers
   * assigned just above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first route produced by the module factory; LaunchRouteImpl_Factory
    // creates the implementation that provideLaunchRoute returns unchanged.
    this.provideLaunchRouteProvider =
        ScopedProvider.create(
            LaunchModule_ProvideLaunchRouteFactory.create(
                builder.launchModule, LaunchRouteImpl_Factory.create()));

    this.getUserMemoryCacheProvider =
        new Factory<UserMemoryCache>() {
          // Copies the application component out of the builder when the factory is created, so
          // the factory keeps no reference to the builder.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserMemoryCache get() {
            // Nothing is cached here: every get() calls the application component again, and a
            // null result becomes a NullPointerException at injection time instead of a null
            // field.
            UserMemoryCache provided = applicationComponent.getUserMemoryCache();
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

    this.getLanguageSessionManagerProvider =
        new Factory<LanguageMemoryCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LanguageMemoryCache get() {
            // The LanguageMemoryCache comes from getLanguageSessionManager; the provider field and
            // the activity field keep that name.
            LanguageMemoryCache provided = applicationComponent.getLanguageSessionManager();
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

    // MembersInjectors.noOp() as the supertype injector means no DriverFireBaseActivity fields are
    // filled here; argument order must match the LaunchActivity_MembersInjector constructor:
    // route, user, shift, language, version.
    this.launchActivityMembersInjector =
        LaunchActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideLaunchRouteProvider,
            getUserMemoryCacheProvider,
            getShiftMemoryCacheProvider,
            getLanguageSessionManagerProvider,
            getVersionMemoryCacheProvider);

    // Set after the activity injector because only the view model injectors below use it.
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

    // All five view model injectors share this one DriverServices factory, so each receives
    // whatever the application component returns on that call.
    this.signInViewModelMembersInjector =
        SignInViewModel_MembersInjector.create(
            MembersInjectors.noOp(), getDriverServicesProvider);

    this.verifyPinCodeViewModelMembersInjector =
        VerifyPinCodeViewModel_MembersInjector.create(
            MembersInjectors.noOp(), getDriverServicesProvider);

    this.splashViewModelMembersInjector =
        SplashViewModel_MembersInjector.create(
            MembersInjectors.noOp(), getDriverServicesProvider);

    this.createPasswordViewModelMembersInjector =
        CreatePasswordViewModel_MembersInjector.create(
            MembersInjectors.noOp(), getDriverServicesProvider);

    this.signUpViewModelMembersInjector =
        SignUpViewModel_MembersInjector.create(
            MembersInjectors.noOp(), getDriverServicesProvider);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    // Fills the five @Inject fields of the activity; LaunchActivity calls this from injectModule
    // right after building the component.
    launchActivityMembersInjector.injectMembers(launchActivity);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    // Fragments get no fields from this component; the no-op injector leaves the instance
    // untouched.
    MembersInjectors.noOp().injectMembers(splashFragment);
  }

  @Override
  public void inject(ValidatePinCodeFragment validatePinCodeFragment) {
    MembersInjectors.noOp().injectMembers(validatePinCodeFragment);
  }

  @Override
  public void inject(CreatePasswordFragment createPasswordFragment) {
    MembersInjectors.noOp().injectMembers(createPasswordFragment);
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    MembersInjectors.noOp().injectMembers(signInFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    MembersInjectors.noOp().injectMembers(signUpFragment);
  }

  @Override
  public void inject(SignInViewModel viewModel) {
    // Each view model overload only sets the DriverServices field through its own injector.
    signInViewModelMembersInjector.injectMembers(viewModel);
  }

  @Override
  public void inject(VerifyPinCodeViewModel viewModel) {
    verifyPinCodeViewModelMembersInjector.injectMembers(viewModel);
  }

  @Override
  public void inject(SplashViewModel viewModel) {
    splashViewModelMembersInjector.injectMembers(viewModel);
  }

  @Override
  public void inject(CreatePasswordViewModel viewModel) {
    createPasswordViewModelMembersInjector.injectMembers(viewModel);
  }

  @Override
  public void inject(SignUpViewModel viewModel) {
    signUpViewModelMembersInjector.injectMembers(viewModel);
  }

  public static final class Builder {
    private LaunchModule launchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing LaunchModule is replaced by a default one, but a missing ApplicationComponent is
     * an error because every cache and service factory forwards to it.
     */
    public LaunchComponent build() {
      if (launchModule == null) {
        this.launchModule = new LaunchModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLaunchComponent(this);
    }

    /**
     * The setters reject null immediately, so the null check in build only catches a setter that
     * was never called.
     */
    public Builder launchModule(LaunchModule launchModule) {
      if (launchModule == null) {
        throw new NullPointerException("launchModule");
      }
      this.launchModule = launchModule;
      return this;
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
