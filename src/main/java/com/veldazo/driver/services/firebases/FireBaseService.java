package com.veldazo.driver.services.firebases;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.metrics.events.firebase.EventFirebaseAuthFail;
import com.veldazo.driver.metrics.events.firebase.EventFirebaseAuthSuccess;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.services.firebases.FirebaseBooking.FireBaseBookingManager;
import com.veldazo.driver.services.firebases.FirebaseCurrentShift.FireBaseCurrentShiftManager;
import com.veldazo.driver.services.firebases.FirebaseGamification.FireBaseGamification;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * this FireBaseService is the intermediate layer, to help to handle all the logic of Firebase
 * { auth status, token handle, etc..}
 * and sets up the booking, current shift and gamification managers.
 * <p>
 * this service stops itself, when one of the following condition is met
 * 1/ releaseFireBase emitted.
 * 2/ the driver Id is null or empty.
 */

public class FireBaseService extends Service {
  /**
   * Tag used for every log line from this service.
   */
  private final String NAME = FireBaseService.class.getSimpleName();

  @Inject DriverServices mDriverServices;
  @Inject UserMemoryCache userMemoryCache;
  @Inject FireBaseBookingManager bookingManager;
  @Inject FireBaseCurrentShiftManager currentShiftManager;
  @Inject FireBaseGamification fireBaseGamification;
  private Firebase firebase = null;
  private Subscription getFireBaseTokenSubscription, authenticSubscription, releaseSubscription;

  @Override public void onCreate() {
    super.onCreate();
    Logger.d(NAME, "onCreate");
    DriverApplication application = (DriverApplication) getApplication();
    application.getComponent().inject(this);

    String driverNo = userMemoryCache.getDriverId();
    if (TextUtils.isEmpty(driverNo)) stopSelf();
    else {
      // One Firebase reference per driver, rooted at that driver's node; the id is non-empty at
      // this point.
      firebase = new Firebase(String.format("%s/drivers/%s", "https://firebase-app.example", driverNo));
      // Managers are initialized before authentication, but their listeners are only attached once
      // auth succeeds.
      initializeAllManager();

      // A release stops the service. The subscription is kept so that onDestroy can end it.
      releaseSubscription = FireBaseEventBus.newInstance().releaseFireBase()
          .observeOn(Schedulers.io())
          .subscribeOn(Schedulers.io())
          .subscribe(new BriefObserver<Void>() {
            @Override public void onError(Throwable e) {
              Logger.d(NAME, e.getMessage());
            }

            @Override public void onNext(Void aVoid) {
              Logger.d(NAME, "release");
              // Must run before firebase is nulled: removeAllListeners does nothing while firebase
              // is null. Both run under the service's lock, so an auth success on another thread
              // sees either the reference or null, never one nulled between check and use.
              synchronized (FireBaseService.this) {
                removeAllListeners();
                // With firebase null, getFireBaseToken and authFireBaseSecurity return at once,
                // which ends any pending retry loop.
                firebase = null;
              }
              stopSelf();
            }
          });

      authFireBaseSecurity();
    }
  }

  /**
   * Ends what onCreate started, whether or not a release came first: the release subscription,
   * a pending token retry or fetch and the Firebase listeners. onCreate sets them up again.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    Logger.d(NAME, "onDestroy");
    if (releaseSubscription != null) releaseSubscription.unsubscribe();
    if (authenticSubscription != null) authenticSubscription.unsubscribe();
    if (getFireBaseTokenSubscription != null) getFireBaseTokenSubscription.unsubscribe();
    synchronized (this) {
      removeAllListeners();
      firebase = null;
    }
  }

  /**
   * Started-only service; binding is not supported.
   */
  @Override @Nullable public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    Logger.d(NAME, "onStartCommand");
    // START_STICKY asks the system to recreate the service after it is killed, which runs onCreate
    // and its driver-id check again.
    return START_STICKY;
  }

  private void initializeAllManager() {
    bookingManager.initialize();
    currentShiftManager.initialize();
    fireBaseGamification.initialize();
  }

  /**
   * Attaches listeners only while a Firebase reference exists, so nothing is attached after a
   * release.
   */
  private synchronized void setupAllListeners() {
    if (firebase != null) {
      Logger.d(NAME, "setupAllListeners");
      bookingManager.setupListeners();
      currentShiftManager.setupListeners();
      fireBaseGamification.setupListeners();
      firebase.addAuthStateListener(mResultAuthStateListener);
    }
  }

  private synchronized void removeAllListeners() {
    if (firebase != null) {
      Logger.d(NAME, "removeAllListeners");
      bookingManager.removeListeners();
      currentShiftManager.removeListeners();
      fireBaseGamification.removeListeners();
      firebase.removeAuthStateListener(mResultAuthStateListener);
    }
  }

  /**
   * Schedules one token retry after AUTHENTICATE_INTERVAL (5000 ms = 5 s).
   */
  private void shouldAuthenticationAgain() {
    authenticSubscription =
        Observable.interval(AUTHENTICATE_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(new BriefObserver<Long>() {
              @Override public void onError(Throwable e) {
                Logger.d(NAME, e.getMessage());
              }

              @Override public void onNext(Long tick) {
                // The interval is cancelled on its first tick, so it works as a single delayed
                // call.
                authenticSubscription.unsubscribe();
                getFireBaseToken();
              }
            });
  }

  private void getFireBaseToken() {
    if (firebase == null) return;
    getFireBaseTokenSubscription = mDriverServices.getFirebaseToken()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new BriefObserver<UserResponse>() {
          @Override public void onError(Throwable e) {
            Logger.e(NAME, e.getMessage());
            // Any failure to fetch a token is retried after 5 s, with no limit on attempts.
            shouldAuthenticationAgain();
          }

          @Override public void onNext(UserResponse response) {
            getFireBaseTokenSubscription.unsubscribe();
            // An empty token is logged and not retried.
            if (TextUtils.isEmpty(response.getData().getFirebaseToken())) {
              Logger.e(NAME, "fire base token is null, should check on server side");
            } else {
              authFireBaseSecurity();
            }
          }
        });
  }
  /**
   * A cached token is used when present; otherwise a new one is fetched first.
   */
  private synchronized void authFireBaseSecurity() {
    if (firebase == null) return;
    String fireBaseToken = userMemoryCache.getDriverFirebaseToken();
    if (TextUtils.isEmpty(fireBaseToken)) {
      getFireBaseToken();
    } else {
      firebase.authWithCustomToken(fireBaseToken, new Firebase.AuthResultHandler() {
        @Override public void onAuthenticated(AuthData authData) {
          Logger.d(NAME, "Firebase auth succeed");
          new EventFirebaseAuthSuccess().fireEvent();
          // Removes before adding so a repeated auth success does not register duplicate
          // listeners.
          removeAllListeners();
          setupAllListeners();
        }

        @Override public void onAuthenticationError(FirebaseError firebaseError) {
          Logger.e(NAME, firebaseError.getMessage());
          new EventFirebaseAuthFail(firebaseError.getMessage()).fireEvent();
          // Failed auth is retried after 5 s through a fresh token fetch.
          shouldAuthenticationAgain();
        }
      });
    }
  }

  /**
   * Null authData means the reference is no longer authenticated; a new token is requested.
   */
  private Firebase.AuthStateListener mResultAuthStateListener = authData -> {
    if (authData == null) {
      // Firebase auth token is expired, let's refresh this..
      Log.e(NAME, "AuthData is expired");
      getFireBaseToken();
    }
  };

  /**
   * Retry delay in milliseconds.
   */
  private static final int AUTHENTICATE_INTERVAL = 5000;
}
