package com.veldazo.driver.services.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.models.entities.Location;
import com.veldazo.driver.services.location.locationhistory.LocationHistoryManager;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Started, unbound service that reads the stored locations and passes them to the history manager
 * on a timer for as long as it lives.
 */
public class LocationHistoryService extends Service {
    private final static String NAME = LocationHistoryService.class.getSimpleName();

    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    DBLocationManager dbLocationManager;
    @Inject
    LocationHistoryManager locationHistoryManager;

    private Timer locationHistoryTimer;

    private Subscription dbLocationSubscription;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(NAME, "onStartCommand");
        // START_STICKY lets the system recreate the service after killing it, which runs onCreate
        // again: a fresh injection and a new timer.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(NAME, "onDestroy");
        // The timer ends with the service; onCreate starts a new one when it is created again.
        locationHistoryTimer.cancel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(NAME, "onCreate");
        DriverApplication application = (DriverApplication) getApplication();
        application.getComponent().inject(this);
        // Timer runs its tasks on its own background thread, so the first sync at delay 0 does not
        // block onCreate.
        locationHistoryTimer = new Timer();
        // Sync the stored location history right away, then every 30 minutes
        locationHistoryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getLocationHistory();
            }
        }, 0L, Constants.SYNC_LOCATION_HISTORY_INTERVAL);
    }

    private void unsubscribeLocation() {
        if (dbLocationSubscription != null && !dbLocationSubscription.isUnsubscribed()) {
            dbLocationSubscription.unsubscribe();
        }
    }

    private void getLocationHistory() {
        // Each tick overwrites this field, so unsubscribeLocation only ever reaches the latest
        // subscription.
        dbLocationSubscription = dbLocationManager.getLocations()
                .observeOn(Schedulers.io())
                .subscribe(new BriefObserver<List<Location>>() {
                    @Override
                    public void onError(Throwable e) {
                        unsubscribeLocation();
                        Logger.e(NAME, e.getMessage());
                    }

                    @Override
                    public void onNext(List<Location> locations) {
                        // The list is synced before unsubscribing: an unsubscribe here can race the
                        // scheduler still registering this delivery, which then interrupts this
                        // thread and fails the upload. Unsubscribing on the first list stops
                        // further emissions, so each tick syncs at most one list.
                        checkAndSyncLocationHistory(locations);
                        unsubscribeLocation();
                    }
                });
    }

    /**
     * Null or empty lists are skipped, so the manager is only called with at least one location.
     */
    private void checkAndSyncLocationHistory(List<Location> locations) {
        if (locations != null && locations.size() > 0) {
            locationHistoryManager.syncLocationHistory(locations);
        }
    }
}
