package com.veldazo.driver.services.GCMNotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.R;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.AppState;
import com.veldazo.driver.services.GCMNotification.RiderBooking.RiderBookingManager;
import com.veldazo.driver.uis.launch.LaunchActivity;
import com.google.android.gms.gcm.GcmListenerService;

import javax.inject.Inject;

/**
 * Service used to receive GCM messages. When a message is received this service will log it and either
 * show a notification or look up nearby riders, depending on the message action.
 */

public class GCMListenerService extends GcmListenerService {
    @Inject Context applicationContext;

    @Inject RiderBookingManager riderBookingManager;

    private static final String TAG = GCMListenerService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are injected only after super.onCreate(), so applicationContext and
        // riderBookingManager stay null until onCreate has run.
        final DriverApplication app = (DriverApplication) getApplication();
        app.getComponent().inject(this);
    }

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs including the provided message keys.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        Logger.d(TAG, "From: " + from);
        final String message = data.getString("msg");

        // A missing or empty "msg" ends handling before the action is read, so even "new_rider"
        // needs a non-empty msg.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final DriverApplication app = (DriverApplication) getApplication();
        String action = data.getString("action");
        // A new rider is looked up whatever the app state, so a driver looking at the map gets the
        // riders and their markers too.
        if (Constants.ACTION_RIDER.equals(action)) {
            riderBookingManager.getNearbyRider();
            return;
        }
        // Shift notifications run only when the application is null or in the background; in the
        // foreground the message is dropped after logging the sender.
        if (app == null || app.getAppState() == AppState.State.BACKGROUND) {
            Logger.d(TAG, "Message: " + message);
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Each shift action has its own notification ID (shift_in 1, shift_out 2, shift_stats
            // 3), so a repeat replaces that notification while different actions stack. Unknown
            // actions are ignored.
            switch (action) {
                case Constants.ACTION_SHIFT_IN:
                    sendNotification(message, Constants.NOTIFICATION_SHIFT_IN_ID);
                    break;
                case Constants.ACTION_SHIFT_OUT:
                    sendNotification(message, Constants.NOTIFICATION_SHIFT_OUT_ID);
                    break;
                case Constants.ACTION_SHIFT_STATS:
                    sendNotification(message, Constants.NOTIFICATION_SHIFT_STATS_ID);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Create and show a notification containing the received GCM message.
     *
     * @param message     GCM message received.
     * @param notifyKeyID Notification ID key.
     */
    private void sendNotification(String message, int notifyKeyID) {
        // Tapping opens LaunchActivity; CLEAR_TOP closes any activities above it if it is already
        // in the task.
        Intent intent = new Intent(this, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All shift notifications share this PendingIntent, so it stays usable after a tap; it is
        // immutable, as Android 12 and later require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setAutoCancel(false) keeps the notification shown after it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat
                .Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(false)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)getSystemService(
                Context.NOTIFICATION_SERVICE);

        // Posting with an ID that is already shown replaces that notification instead of adding
        // one.
        notificationManager.notify(notifyKeyID, notificationBuilder.build());
    }
}
