/*
 * Background service that watches the driver app version node in the realtime database and mirrors
 * it into the version cache. onCreate injects the cache from the application component, and the
 * first handled intent builds the reference, keeps it synced and attaches the value listener. Each
 * change is parsed into a Version, stored in the cache, and announced through the event bus with
 * no payload, so subscribers read the new version from the cache.
 */
package com.veldazo.driver.services.firebases.FirebaseVersion;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.models.entities.Version;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import javax.inject.Inject;

public class FireBaseVersionService extends IntentService {
    private static final String NAME = FireBaseVersionService.class.getSimpleName();
    private static final String FIREBASE_VERSION = "driver_android_version";

    /**
     * Doubles as a started flag: non-null means the listener is already attached for this service
     * instance.
     */
    private Firebase         forceUpdateFireBase;
    private FireBaseEventBus fireBaseEventBus;

    @Inject
    VersionMemoryCache versionMemoryCache;

    public FireBaseVersionService() {
        super(NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(NAME, "onCreate");

        // Injection happens here, before any intent is handled, because the listener writes to
        // versionMemoryCache.
        DriverApplication application = (DriverApplication) getApplication();
        application.getComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(NAME, "onDestroy");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.d(NAME, "onHandleIntent");

        // IntentService hands intents one at a time to a single worker thread, so this check keeps
        // a repeated start on the same instance from adding a second listener.
        if (forceUpdateFireBase != null) {
            Logger.e(NAME, "forceUpdateFireBase have created before");
            return;
        }

        this.fireBaseEventBus = FireBaseEventBus.newInstance();
        // No driver id in this path, so every driver reads the same driver_android_version node.
        this.forceUpdateFireBase = new Firebase(String.format("%s/%s", "https://firebase-host.example", FIREBASE_VERSION));
        forceUpdateFireBase.keepSynced(true);
        forceUpdateFireBase.addValueEventListener(FireBaseValueEventListener);
    }

    private ValueEventListener FireBaseValueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                valueDataChange(dataSnapshot);
            } catch (Exception e) {
                Logger.e(NAME, e.getMessage());
            }
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
            if (firebaseError != null && !TextUtils.isEmpty(firebaseError.getMessage())) {
                Logger.e(NAME, firebaseError.getMessage());
            } else {
                Logger.e(NAME, "FirebaseError null input");
            }
        }
    };

    private void valueDataChange(DataSnapshot dataSnapshot) throws Exception {
        // A missing value or an empty key is logged, and then nothing is cached or emitted.
        if (dataSnapshot != null && dataSnapshot.getValue() != null && !TextUtils.isEmpty(dataSnapshot.getKey())) {
            try {
                Version version = dataSnapshot.getValue(Version.class);
                if (version == null) {
                    Logger.e(NAME, "ValueDataChange: null data parsing");
                } else {
                    //Save to cache
                    versionMemoryCache.set(version);
                    // Emitted only after the cache is set, since the event carries no version and
                    // listeners have to read it from the cache.
                    fireBaseEventBus.emitVersionUpdated();
                    Logger.d(NAME, "ValueDataChange: " + version.toString());
                }
            } catch (Exception ex) {
                Logger.e(NAME, "ValueDataChange: " + ex.getMessage());
            }
        } else {
            Logger.e(NAME, "ValueDataChange: null input");
        }
    }

}
