package com.veldazo.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.applications.ApplicationModule;
import com.veldazo.driver.applications.DaggerApplicationComponent;
import com.veldazo.driver.database.DataBaseModule;
import com.veldazo.driver.models.entities.AppState;
import com.veldazo.driver.services.GCMNotification.GCMRegistrationService;
import com.veldazo.driver.services.firebases.FirebaseVersion.FireBaseVersionService;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;

/**
 * The application: builds the dependency graph once, tracks whether any activity is visible and
 * starts the services that run from launch.
 */
public class DriverApplication extends Application {

    /**
     * Placeholder property id; the analytics stand-in sends nowhere.
     */
    private static final String GOOGLE_ANALYTICS_TRACKING_ID = "UA-00000000-1";

    private static DriverApplication instance;

    private ApplicationComponent component;
    private Tracker googleAnalyticsTracker;
    private int startedActivities = 0;

    public static DriverApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Hawk must be ready before the component builds any cache, since caches read it when
        // constructed.
        Hawk.init(this).build();
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .dataBaseModule(new DataBaseModule(this))
                .build();

        registerActivityLifecycleCallbacks(new AppStateTracker());

        // The version node is shared by all drivers and is watched from launch, signed in or not,
        // so the launch screen can force an update.
        startService(new Intent(this, FireBaseVersionService.class));
        // The GCM token is fetched and cached at launch, so drivers/subscribe has it after sign-in.
        startService(new Intent(this, GCMRegistrationService.class));
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    /**
     * FOREGROUND while at least one activity is started (visible), otherwise BACKGROUND.
     */
    public int getAppState() {
        return startedActivities > 0 ? AppState.State.FOREGROUND : AppState.State.BACKGROUND;
    }

    public synchronized Tracker getGoogleAnalyticsTracker() {
        if (googleAnalyticsTracker == null) {
            googleAnalyticsTracker = GoogleAnalytics.getInstance(this).newTracker(GOOGLE_ANALYTICS_TRACKING_ID);
        }
        return googleAnalyticsTracker;
    }

    public FirebaseAnalytics getFirebaseAnalyticsTracker() {
        return FirebaseAnalytics.getInstance(this);
    }

    /**
     * Counts started activities. A switch between two activities starts the next one before it
     * stops the last, so the count does not drop to 0 on the way.
     */
    private class AppStateTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
