/*
 * Fetches a GCM token for the configured sender, subscribes it to fixed topics, stores it in
 * memory, and then starts a notification subscription through the driver services. Dependencies
 * are injected in onCreate, which runs before onHandleIntent, so they are set by the time an
 * intent is handled. IntentService runs onHandleIntent on a worker thread, which allows the
 * blocking token and topic calls.
 */
package com.veldazo.driver.services.GCMNotification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.R;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.GCMTokenMemoryCache;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * IntentService responsible for handling GCM token registration.
 */
public class GCMRegistrationService extends IntentService {

    @Inject
    Context applicationContext;

    @Inject
    DriverServices driverServices;

    @Inject
    GCMTokenMemoryCache gcmTokenMemoryCache;

    private static final String NAME = GCMRegistrationService.class.getSimpleName();
    /**
     * Each entry becomes a "/topics/" path, so with the single "global" entry exactly one topic
     * subscription is made per token.
     */
    private static final String[] TOPICS = {"global"};

    public GCMRegistrationService() {
        super(NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final DriverApplication app = (DriverApplication) getApplication();
        app.getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An IOException from the token or topic call skips the cache write and the notification
        // subscription, so no token is stored for that intent.
        try {
            // If injection left no context, the intent is ignored without logging anything.
            if (this.applicationContext != null) {
                InstanceID instanceID = InstanceID.getInstance(applicationContext);
                String token = instanceID.getToken(this.applicationContext.getString(R.string.gcmSenderId),
                        "GCM", null);
                Logger.d(NAME, "GCM Instance ID: " + token);

                // subscribe to topics:
                subscribeTopics(token);

                // cache token in memory
                gcmTokenMemoryCache.set(token);

                // subscribe to notifications:
                this.driverServices.subscribeNotifications()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BriefObserver());
            }
        } catch (IOException e) {
            // The failure is only logged; nothing here retries the registration.
            Logger.e(NAME, e.getMessage());
        }
    }

    /**
     * Subscribe to any GCM topics of interest, as defined by the TOPICS constant.
     *
     * @param token GCM token.
     * @throws IOException if unable to reach the GCM PubSub service.
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
