/*
 * Entry screen of the driver app, choosing between two paths in onCreate. If a shift is closing
 * out or a user is stored, it requests runtime permissions and then starts the tracking and
 * FireBase services and leaves for the summary or home screen. Otherwise it shows the splash
 * fragment and hosts the sign-in, sign-up, pin-code and password fragments in
 * R.id.fragment_content, switching them from the callback methods. Its fields come from a
 * LaunchComponent built in injectModule and are read right after super.onCreate, so they rely on
 * injection having run by then. Each resume also decides whether the force update dialog shows.
 */
package com.veldazo.driver.uis.launch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.veldazo.driver.R;
import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.managers.ForceUpdateManager.ForceUpdateManager;
import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.models.entities.Version;
import com.veldazo.driver.services.firebases.FireBaseService;
import com.veldazo.driver.services.location.LocationTrackingService;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.launch.callbacks.CreatePasswordCallbacks;
import com.veldazo.driver.uis.launch.callbacks.SignInCallbacks;
import com.veldazo.driver.uis.launch.callbacks.SplashCallbacks;
import com.veldazo.driver.uis.launch.callbacks.ValidatePinCodeCallbacks;
import com.veldazo.driver.uis.launch.createpassword.CreatePasswordFragment;
import com.veldazo.driver.uis.launch.invalidsimcard.InvalidSimCardFragment;
import com.veldazo.driver.uis.launch.pincode.ValidatePinCodeFragment;
import com.veldazo.driver.uis.launch.routing.LaunchRoute;
import com.veldazo.driver.uis.launch.signin.SignInFragment;
import com.veldazo.driver.uis.launch.signup.SignUpFragment;
import com.veldazo.driver.uis.launch.signup.SignUpSuccessFragment;
import com.veldazo.driver.uis.launch.signup.SignUpSuccessfulListener;
import com.veldazo.driver.uis.launch.splash.SplashFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

public class LaunchActivity extends DriverFireBaseActivity implements
    SignUpSuccessfulListener,
    ValidatePinCodeCallbacks,
    CreatePasswordCallbacks,
    SplashCallbacks,
    SignInCallbacks {

  /**
   * Package-private so LaunchActivity_MembersInjector, in the same package, can assign them
   * directly.
   */
  @Inject
  LaunchRoute launchRoute;
  @Inject
  ShiftMemoryCache shiftMemoryCache;
  @Inject
  UserMemoryCache userMemoryCache;
  @Inject
  LanguageMemoryCache languageSessionManager;
  @Inject
  VersionMemoryCache versionMemoryCache;

  /**
   * Exposed through getComponent as a BaseComponent.
   */
  private LaunchComponent launchComponent;

  public static Intent newInstance(final Context context) {
    return new Intent(context, LaunchActivity.class);
  }

  /**
   * Location tracking is started explicitly in startServices, and only after the permission
   * request succeeds.
   */
  @Override
  protected boolean shouldStartLocationTracking() {
    return false;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The language is set up before any layout is inflated in the branch below.
    languageSessionManager.setupLanguage();

    // A closing shift takes priority over a stored user; both of these branches set no layout and
    // wait for the permission result, which either finishes the activity or starts services and
    // navigates away.
    if (shiftMemoryCache.isShiftingOut()) {
      shouldAskPermissionFirst();
    } else if (userMemoryCache.get() != null) {
      shouldAskPermissionFirst();
    } else {

      setContentView(R.layout.activity_launch);

      final ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
      }

      // The splash screen is shown only when no user is stored and no shift is closing out.
      replaceFragment(SplashFragment.newInstance(), R.id.fragment_content, false, true);
    }
  }

  private void shouldAskPermissionFirst() {
    final RxPermissions rxPermissions = new RxPermissions(this);
    // The subscription goes through manageSubscription, and bindToMainThread delivers the result
    // on the main thread, where onPermissionsResult can start services and navigate.
    manageSubscription(rxPermissions
        .request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.CALL_PHONE
        )
        .compose(bindToMainThread())
        .subscribe(new BriefObserver<Boolean>() {
          @Override
          public void onNext(final Boolean permissionGranted) {
            onPermissionsResult(permissionGranted);
          }
        })
    );
  }

  private void startServices() {
    // Both branches start the same two services and then finish; only the destination differs.
    // With no user stored and no shift closing, nothing happens and the activity stays open.
    if (shiftMemoryCache.isShiftingOut()) {

      // Start tracking location
      startService(new Intent(LaunchActivity.this, LocationTrackingService.class));
      // Start FireBase Service
      startService(new Intent(LaunchActivity.this, FireBaseService.class));

      launchRoute.navigateToShiftSummaryActivity(LaunchActivity.this);
      finish();
    } else if (userMemoryCache.get() != null) {

      // Start tracking location
      startService(new Intent(LaunchActivity.this, LocationTrackingService.class));

      // Start FireBase Service
      startService(new Intent(LaunchActivity.this, FireBaseService.class));

      launchRoute.navigateToHomeActivity(LaunchActivity.this);
      finish();
    }
  }

  /**
   * The flag covers every permission in the request, not just location.
   */
  private void onPermissionsResult(final boolean permissionGranted) {
    if (!permissionGranted) {
      // On refusal the activity closes without starting any service.
      finish();
    } else {
      // Permission granted
      startServices();
    }
  }

  @Override
  public void onResume() {
    // The version check runs before super.onResume.
    onFireBaseVersionUpdated();
    super.onResume();
  }

  @Override
  public void onBackPressed() {
    final Fragment currentFragment =
        getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    // Back from the sign-in or sign-up screen closes the activity instead of returning to earlier
    // fragments on the back stack.
    if (currentFragment instanceof SignInFragment
        || currentFragment instanceof SignUpFragment) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void shouldSubscribeFireBaseEvents() {
    // Nothing to do
  }

  @Override
  protected void injectModule(final ApplicationComponent appComponent) {
    // The LaunchModule is passed explicitly, although build would create a default one if it were
    // omitted.
    launchComponent = DaggerLaunchComponent.builder()
        .applicationComponent(appComponent)
        .launchModule(new LaunchModule())
        .build();
    launchComponent.inject(LaunchActivity.this);
  }

  @Override
  public BaseComponent getComponent() {
    return launchComponent;
  }

  @Override
  public void onValidatePinCodeSuccess(final User currentUser, final String pinCode) {
    // The validated user and pin code go to the password screen so the password can be created for
    // that user.
    replaceFragment(
        CreatePasswordFragment.newInstance(currentUser, pinCode), R.id.fragment_content, true, true
    );
  }

  @Override
  public void onGoToHomePage() {
    launchRoute.navigateToHomeActivity(LaunchActivity.this);
  }

  @Override
  public void onSignInSuccessful() {
    // Start tracking location
    startServices();
    // startServices only acts if a user is stored or a shift is closing, in which case it
    // navigates home and finishes itself; this call then navigates home again.
    launchRoute.navigateToHomeActivity(LaunchActivity.this);
  }

  @Override
  public void onRequestPinSuccess(final User tempUser) {
    replaceFragment(
        ValidatePinCodeFragment.newInstance(tempUser), R.id.fragment_content, true, true
    );
  }

  @Override
  public void onSimNotValid() {
    replaceFragment(
        InvalidSimCardFragment.newInstance(), R.id.fragment_content, true, true
    );
  }

  @Override
  public void navigateToSignUpScreen() {
    replaceFragment(
        SignUpFragment.newInstance(), R.id.fragment_content, true, true
    );
  }

  @Override
  public void navigateToSignInScreen() {
    replaceFragment(
        SignInFragment.newInstance(), R.id.fragment_content, true, true
    );
  }

  @Override
  public void onGotoSuccessPage() {
    replaceFragment(
        SignUpSuccessFragment.newInstance(), R.id.fragment_content, true, true
    );
  }

  @Override
  public void onFinishWaiting() {
    launchRoute.navigateToHomeActivity(LaunchActivity.this);
  }

  @Override
  protected boolean shouldShowForbiddenDialogMessage() {
    return false;
  }

  @Override
  protected void onFireBaseVersionUpdated() {
    final Version version = versionMemoryCache.get();
    // The dialog shows only when a newer version exists and neither a user nor a shift is stored;
    // for example, with a newer version and a logged-in user the dialog is hidden.
    if (version != null && ForceUpdateManager.isHaveNewVersion(this, version)) {
      // if user is logged in or a shift is in progress
      // should ignore version force update
      if (userMemoryCache.get() == null && shiftMemoryCache.get() == null) {
        showForceUpdateDialog(version);
      } else {
        hideForceUpdateDialog();
      }
    } else {
      hideForceUpdateDialog();
    }
  }
}
