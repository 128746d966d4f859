/*
 * Dagger component interface for the launch screens, scoped to ActivityScope. LaunchModule
 * supplies the route and ApplicationComponent supplies the caches and services. Each inject
 * overload takes one concrete type, and Java chooses the overload by the argument's static type.
 * Extending BaseComponent lets LaunchActivity return it from getComponent.
 */
package com.veldazo.driver.uis.launch;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.configs.ActivityScope;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.launch.createpassword.CreatePasswordFragment;
import com.veldazo.driver.uis.launch.createpassword.CreatePasswordViewModel;
import com.veldazo.driver.uis.launch.pincode.ValidatePinCodeFragment;
import com.veldazo.driver.uis.launch.pincode.VerifyPinCodeViewModel;
import com.veldazo.driver.uis.launch.signin.SignInFragment;
import com.veldazo.driver.uis.launch.signin.SignInViewModel;
import com.veldazo.driver.uis.launch.signup.SignUpFragment;
import com.veldazo.driver.uis.launch.signup.SignUpViewModel;
import com.veldazo.driver.uis.launch.splash.SplashFragment;
import com.veldazo.driver.uis.launch.splash.SplashViewModel;

import dagger.Component;

@ActivityScope
@Component(
    modules = LaunchModule.class,
    dependencies = ApplicationComponent.class
)
public interface LaunchComponent extends BaseComponent {

  /**
   * Fills the route and the four memory cache fields of the activity.
   */
  void inject(LaunchActivity launchActivity);

  /**
   * The fragment overloads exist in the interface, but the generated component injects nothing
   * into them.
   */
  void inject(SplashFragment splashFragment);

  void inject(ValidatePinCodeFragment validatePinCodeFragment);

  void inject(CreatePasswordFragment createPasswordFragment);

  void inject(SignInFragment signInFragment);

  void inject(SignUpFragment signUpFragment);

  /**
   * The view model overloads only supply DriverServices.
   */
  void inject(SignInViewModel viewModel);

  void inject(VerifyPinCodeViewModel viewModel);

  void inject(SplashViewModel viewModel);

  void inject(CreatePasswordViewModel viewModel);

  void inject(SignUpViewModel viewModel);
}
