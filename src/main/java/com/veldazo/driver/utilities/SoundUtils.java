package com.veldazo.driver.utilities;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * The type Sound utils.
 */
public class SoundUtils {

    /**
     * Plays the device's default notification sound once. Nothing plays when the device has none.
     *
     * @param context the context
     */
    public static void makeNotificationSound(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
