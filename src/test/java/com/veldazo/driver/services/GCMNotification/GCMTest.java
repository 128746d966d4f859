/*
 * Tests push handling and device token registration. push() starts GCMListenerService directly
 * with the extras a push carries, and the tests then read the shown notifications and the
 * activities their taps start from Robolectric shadows. The token test runs the registration
 * service the sign-in started and waits until the test server holds the driver's device token.
 */
package com.veldazo.driver.services.GCMNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.BackgroundFixture;
import com.veldazo.driver.uis.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GCMTest extends BackgroundFixture {

    private static void push(String action, String message) {
        // The listener reads from, action and msg; the action decides which notification is shown
        // and msg becomes its text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GCMListenerService.class)
                .putExtra("from", "123456789012")
                .putExtra("action", action)
                .putExtra("msg", message);
        // No flags and start ID 1; the command is handled before this returns, so callers read the
        // notification right after.
        Robolectric.buildService(GCMListenerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theTokenFetchedAtLaunchIsSubscribedWithTheServer() {
        signInDriverWithShift(Shift.Status.ShiftedIn);

        runStarted(GCMRegistrationService.class);
        // The token reaches the server asynchronously, so the test waits for it before comparing
        // it with the cached token.
        waitUntil(() -> server.driver(DRIVER_NO).deviceToken != null);

        assertNotNull(component().getGCMTokenMemoryCache().get());
        assertEquals(component().getGCMTokenMemoryCache().get(), server.driver(DRIVER_NO).deviceToken);
    }

    @Test
    public void aShiftPushInTheBackgroundShowsItsNotification() {
        push("shift_out", "Your shift has ended");

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A shift_out push is shown under notification ID 2.
        Notification shown = shadowOf(notifications).getNotification(2);
        assertEquals("Your shift has ended", shadowOf(shown).getContentText());
    }

    @Test
    public void eachShownShiftNotificationOpensTheAppWhenTapped() throws Exception {
        push("shift_in", "Your shift has started");
        push("shift_out", "Your shift has ended");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // shift_in is shown under ID 1 and shift_out under ID 2, so two pushes leave two
        // notifications instead of one replacing the other; sending each content intent starts one
        // activity.
        shadowOf(notifications).getNotification(1).contentIntent.send();
        shadowOf(notifications).getNotification(2).contentIntent.send();

        // Started activities are taken in the order the intents were sent; each must be
        // LaunchActivity.
        for (int tap = 0; tap < 2; tap++) {
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        }
    }
}
